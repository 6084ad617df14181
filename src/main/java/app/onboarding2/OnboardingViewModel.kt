/*
 * Drives the onboarding settings screen, whose state starts from the profile store with loading
 * off. Each ProfileAction either logs a named analytics event or starts a sync that runs three
 * refreshes in parallel on the IO dispatcher, with the loading flag set around them.
 */
package app.onboarding2

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.util.ContextHolder
import app.servers.ServerSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import app.base.BaseViewModel
import app.profile.ProfileStore
import app.auth.SuspendRequestFunction
import subscription.data.SubscriptionSyncAction

class OnboardingViewModel constructor(
    private val profileState: ProfileStore,
    private val updateProfile: SuspendRequestFunction,
    private val invalidateSubscriptionInteractor: SubscriptionSyncAction,
    private val invalidateServersInteractor: ServerSync,
    urlOpener: ContextHolder,
    private val analyticsService: AnalyticsTracker
) : BaseViewModel<SettingsState, ProfileAction, Unit>() {

    override fun createInitialState(): SettingsState {
        return SettingsState(
            profile = profileState.profileState,
            loading = false
        )
    }

    override suspend fun handleEvent(action: ProfileAction) = when(action) {
        SkipSettingsAction -> {
            trackEvent("Settings_Skipped")
        }
        StartSyncAction -> {
            // Launched, not awaited, so handleEvent returns at once while the sync continues in
            // viewModelScope; awaitAll rethrows the first failure, in which case the loading reset
            // below is not reached.
            viewModelScope.launch(Dispatchers.IO) {
                updateState { it.copy(loading = true) }
                awaitAll(
                    async { updateProfile.loadClientProfile() },
                    async { invalidateSubscriptionInteractor.sync() },
                    async { invalidateServersInteractor.sync() }
                )
                updateState { it.copy(loading = false) }
            }
            // Gives this branch Unit, the same type as the trackEvent branches.
            Unit
        }
        OpenWebsiteAction -> trackEvent("Our_Website_Button_Clicked")
        RateAppAction -> trackEvent("Rate_App_Button_Clicked")
        ContactUsAction -> trackEvent("Contact_Us_Button_Clicked")
        SignInAction -> trackEvent("Sign_In_Button_Clicked")
    }

    private fun trackEvent(name: String) {
        // Each event is sent with an empty parameter map.
        analyticsService.logEvent(event = name, params = mapOf())
    }
}
