/*
 * Drives the main screen: it merges VPN connection status, profile state and the server list into
 * its own MainState, turns UI events into VPN actions, state changes and analytics events, and
 * decides when to show the rate dialog from timestamps and a show count kept in SettingsStore. The
 * flow collectors start in init and run in viewModelScope. Init ends by sending ScreenViewModel to
 * itself, which handleEvent answers with a BackgroundTask run. Network checks share one job slot,
 * so starting a new check cancels the one still running.
 */
package app.ui.screen

import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import analytics.AnalyticsTracker
import app.ui.navigation.selectedServer
import app.settings.SettingsStore
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import app.base.BaseViewModel
import app.ui.ExoPlayerHolder
import app.util.ContextHolder
import app.servers.ServerSync
import app.servers.ServersState
import vpn.VpnAction
import events.VpnManager
import vpn.VpnStatus
import app.di2.ConnectionStateFlow
import app.profile.ProfileStore
import app.profile.ClientSyncer
import app.state.updateState
import app.auth.SuspendRequestFunction
import app.ui.screen.ReminderIntervals.REMINDER_INTERVALS
import subscription.data.SubscriptionSyncAction

/**
 * vpnStatus and profileState are plain parameters rather than properties, read only in init to
 * start their collectors.
 */
class MainViewModel(
    val pref: SettingsStore,
    vpnStatus: ConnectionStateFlow,
    profileState: ProfileStore,
    val serversState: ServersState,
    val invalidateServers: ServerSync,
    val invalidateSubscription: SubscriptionSyncAction,
    val updateProfile: SuspendRequestFunction,
    val vpnManager: VpnManager,
    urlOpener: ContextHolder,
    val playerController: ExoPlayerHolder,
    val isPremium: Boolean,
    val analyticsService: AnalyticsTracker,
    val configManager: ClientSyncer
) : BaseViewModel<MainState, MainEvent, MainEffect>() {
    var job: Job? = null
    /**
     * Holds the running network check so handleEvent can cancel it before starting another; it
     * stays null until the first CheckNetwork or ConnectionSucceededEvent.
     */
    var networkCheckJob: Job? = null

    init {
        // launchIn ties each collector to viewModelScope, so all three are cancelled together with
        // the view model.
        vpnStatus.onEach { handleConnectionState(it) }.launchIn(viewModelScope)
        profileState.profileState.onEach(StateCollector(this)).launchIn(viewModelScope)
        serversState.state.onEach(ProcessItemsLambda(this)).launchIn(viewModelScope)
        // Only premium users start ParallelLoadJob when the view model is created.
        if (isPremium) {
            viewModelScope.launch { ParallelLoadJob(this@MainViewModel).invoke(this) }
        }
        trackEvent("Launch")
        // This event goes through the same pipeline as UI events, so its work runs in handleEvent
        // rather than in the constructor.
        sendEvent(ScreenViewModel)
    }

    // Shows the rate dialog once the reminder interval for the current show count has passed.
    suspend fun showRateDialogIfNeeded() {
        if (pref.getBoolean("rate_dialog_never_show_again", false)) {
            return
        }
        val lastShownAt = pref.getLong("rate_dialog_last_shown_at_ms")
        var shouldShow = false
        // A missing or non-numeric stored count reads as 0.
        val showsCount = pref.getString("rate_dialog_shows_count")?.toIntOrNull() ?: 0
        // No last-shown time means the dialog has never appeared, so the wait is measured from
        // install time against the first interval; if the install time is missing too, the dialog
        // stays hidden.
        if (lastShownAt == null) {
            val installedAt = pref.getLong("app_installed_at_ms")
            if (installedAt != null) {
                if (Clock.System.now().toEpochMilliseconds() - installedAt >= REMINDER_INTERVALS[0]) {
                    shouldShow = true
                }
            }
        } else {
            // Clamps the index so that counts past the end of the table reuse the last interval;
            // with three intervals and showsCount 5, the index is min(2, 5) = 2.
            val index = min(REMINDER_INTERVALS.lastIndex, showsCount)
            if (Clock.System.now().toEpochMilliseconds() - lastShownAt >= REMINDER_INTERVALS[index]) {
                shouldShow = true
            }
        }
        if (!shouldShow) {
            return
        }
        // Stores the count used for this showing so that RateDialogDismissed can read it later
        // from state.
        updateState { it.copy(showRateDialog = true, rateDialogShowsCount = showsCount) }
        // launchRatePrompt runs on the IO dispatcher, and this coroutine waits for it to finish
        // before ResetStateReducer is applied.
        withContext(Dispatchers.IO) { launchRatePrompt(this@MainViewModel, showsCount) }
        updateState(ResetStateReducer())
    }

    fun trackEvent(name: String) {
        analyticsService.logEvent(name, emptyMap())
    }

    override fun onCleared() {
        // The holder's player value may be null; stop runs only on a live player, while release is
        // called in either case.
        val player = playerController.player.value as ExoPlayer?
        if (player != null) {
            player.stop()
        }
        playerController.release()
    }

    override fun createInitialState(): MainState {
        // The arguments are positional and must follow MainState's constructor order; all eighteen
        // are fixed defaults except the two Clock readings and !isPremium in fifteenth place.
        return MainState(
            true,
            VpnStatus.Disconnected,
            Clock.System.now(),
            null,
            false,
            Clock.System.now(),
            AuthStatus.Unauthorized,
            emptyList(),
            emptyMap(),
            "",
            "",
            false,
            null,
            0.0f,
            !isPremium,
            false,
            0,
            NetworkCheckState.Unknown
        )
    }

    override suspend fun handleEvent(event: MainEvent) {
        when (event) {
            ScreenViewModel -> {
                BackgroundTask(this)
            }

            ConnectButtonClicked -> {
                trackEvent("Connect_Button_Clicked")
            }

            ConnectRequested -> {
                vpnManager.actions.emit(VpnAction.Connect)
            }

            DisconnectRequested -> {
                vpnManager.actions.emit(VpnAction.Disconnect)
                trackEvent("Disconnect_Button_Clicked")
            }

            is SelectServerEvent -> {
                // toString on a null country yields the text "null", so a missing source or target
                // server still produces a map entry.
                val source = selectedServer(state.value)?.country.toString()
                val target = state.value.servers.firstOrNull { it.id == event.serverId }?.country.toString()
                // Reselecting the current server only logs the event: the VPN is not disconnected
                // and the selection is left unchanged.
                val current = selectedServer(state.value)
                if (current != null && current.id == event.serverId) {
                    val map = mapOf("Source" to source, "Target" to target)
                    analyticsService.logEvent("ServerSelected", map)
                    return
                }
                // Any other server disconnects first and then stores the new id in serversState,
                // whose flow is collected in init through ProcessItemsLambda.
                vpnManager.actions.emit(VpnAction.Disconnect)
                updateState(serversState) { copy(selectedServerId = event.serverId) }
                val map = mapOf("Source" to source, "Target" to target)
                analyticsService.logEvent("ServerSelected", map)
            }

            is UpdateProgressEvent -> {
                updateState { it.copy(lottieProgress = event.progress) }
            }

            PremiumClicked -> {
                val map = mapOf("From" to "main")
                analyticsService.logEvent("Premium_Button_Clicked", map)
            }

            SettingsClicked -> {
                trackEvent("Settings_Button_Clicked")
            }

            ReferralClicked -> {
                trackEvent("Go_To_Referral_Screen_Clicked")
            }

            SelectServerClicked -> {
                trackEvent("Select_Server_Main_Clicked")
            }

            ServerSelectorShown -> {
                trackEvent("Server_Selector_Shown")
            }

            RateDialogDismissed -> {
                // A stored count of 3 or more makes this dismissal permanent; lower counts only
                // log the skip, so the dialog can return after the next interval.
                if (state.value.rateDialogShowsCount > 2) {
                    withContext(Dispatchers.IO) { NeverShowRateDialog(this@MainViewModel).invoke(this) }
                    trackEvent("Rate_App_Dialog_Skipped_Forever")
                } else {
                    trackEvent("Rate_App_Dialog_Skipped")
                }
                updateState { it.copy(showRateDialog = false) }
            }

            is AppRateEvent -> {
                // Every rating, low or high, stops future prompts before the choice of effect is
                // made.
                withContext(Dispatchers.IO) { NeverShowRateDialog(this@MainViewModel).invoke(this) }
                val map = mapOf("Rate" to event.rate.toString())
                analyticsService.logEvent("Rate_App_Dialog_Applied", map)
                updateState { it.copy(showRateDialog = false) }
                // A rating of 3 or lower gets a different effect from a rating of 4 or more; only
                // ratings above 3 send ShowDialog.
                if (event.rate <= 3) {
                    sendEffect { EmptySuspendAction().invoke() as MainEffect }
                } else {
                    sendEffect { ShowDialog }
                }
            }

            // A new connection is checked as the retry icon checks it.
            CheckNetwork, ConnectionSucceededEvent -> {
                // Cancelling the previous job first keeps at most one network check job in this
                // slot at a time.
                val previous = networkCheckJob
                if (previous != null) {
                    previous.cancel()
                }
                networkCheckJob = viewModelScope.launch { NetworkCheckCoroutine(this@MainViewModel).invoke() }
            }
        }
    }
}
