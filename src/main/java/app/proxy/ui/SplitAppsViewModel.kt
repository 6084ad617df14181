/*
 * Holds the split-apps screen state: it loads installed apps on creation, tracks checked apps,
 * search text and the selected mode, and saves changes. Each event goes through handleEvent, which
 * changes state only through updateState with small lambda objects, and runs fetches and saves on
 * Dispatchers.IO. After a check or a mode change, refreshIfVpnActive may mark loading and emit an
 * effect.
 */
package app.proxy.ui

import app.apps.InstalledAppsRepository
import app.di2.ConnectionStateFlow
import app.settings.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.base.BaseViewModel
import vpn.VpnStatus

class SplitAppsViewModel(
    val splitAppsRepository: InstalledAppsRepository,
    val pref: SettingsStore,
    private val vpnStatus: ConnectionStateFlow,
) : BaseViewModel<SplitAppsState, AppAction, StateEvent>() {

    init {
        // Queues DeleteAccountAction at construction, which handleEvent treats as the initial app
        // load.
        sendEvent(DeleteAccountAction)
    }

    override fun createInitialState(): SplitAppsState {
        // A missing or unknown stored mode falls back to UseVpn.
        val mode = pref.getString("per_app_proxy_mode").let { runCatching { it?.let(VpnMode::valueOf) }
            .getOrNull() ?: VpnMode.UseVpn }
        // Starts with no apps, nothing selected, search and sheets hidden and status Disconnected.
        // Only the mode comes from settings.
        return SplitAppsState(emptyList(), emptySet(), appsLoading = false, showSearch = false, applyModeInProgress = false, searchText = "", selectedMode = mode, showModeSheet = false, userWasNotifiedAboutConfChanged = false, vpnStatus = VpnStatus.Disconnected)
    }

    override suspend fun handleEvent(event: AppAction) {
        when (event) {
            DeleteAccountAction -> {
                updateState(SelectAllAppsLambda())
                // FetchAppsLambda runs on IO and yields a Result. On failure, ResetSearchLambda is
                // applied and the handler returns without saving.
                val appItems = withContext(Dispatchers.IO, FetchAppsLambda(this))
                appItems.onFailure {
                    updateState(ResetSearchLambda())
                    return
                }
                updateState(FilterSelectedLambda(appItems.getOrThrow(), this))
                withContext(Dispatchers.IO)
                {
                    // The save is launched as a child of the withContext scope, so withContext
                    // returns only after it finishes.
                    launch(block = SaveProxyListLambda(this@SplitAppsViewModel))
                }
            }

            AccountActionContinuation -> updateState(ShowModeSheetLambda())
            is CheckApp ->
            {
                // When isSelected is true the app is removed, otherwise it is added.
                if (event.isSelected) updateState(RemoveAppLambda(event))
                else updateState(AddAppLambda(event))
                withContext(Dispatchers.IO)
                {
                    launch(block = SaveProxyListLambda(this@SplitAppsViewModel))
                }
                refreshIfVpnActive()
            }
            is ApplyMode ->
            {
                onSelectMode(event)
            }
            is EnterText -> updateState(SetSearchTextLambda(event))
            AccountUiState -> updateState(ToggleShowAllLambda(this))
            PromocodeTextEvent -> updateState(ResetAppsLambda())
        }
    }

    private suspend fun onSelectMode(event: ApplyMode) {
        updateState(HideSheetsLambda())
        // Picking the mode that is already selected only closes the sheets, with no save or
        // refresh.
        if (state.value.selectedMode == event.mode) return
        updateState(ApplyModeLambda(event))
        withContext(Dispatchers.IO, LaunchSaveModeLambda(this, event))
        refreshIfVpnActive()
    }

    private suspend fun refreshIfVpnActive() {
        val state = state.value
        // Skips if the user was already notified or the VPN is Disconnected. Otherwise it sets
        // loading and emits StateEvent.Default.
        if (!state.userWasNotifiedAboutConfChanged && vpnStatus.value != VpnStatus.Disconnected) {
            updateState(SetLoadingLambda())
            sendEffect { StateEvent.Default }
        }
    }
}
