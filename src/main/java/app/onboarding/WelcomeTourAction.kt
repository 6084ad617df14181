package app.onboarding

import androidx.compose.runtime.MutableState
import app.actions.ActionCallbacks
import analytics.AnalyticsTracker
import app.settings.SettingsStore
import app.ui.screen.ConfigBlock
import app.ui3.AppHelpers

class WelcomeTourAction(
    private val analyticsService: AnalyticsTracker,
    private val prefs: SettingsStore,
    private val navController: ActionCallbacks,
    private val currentPage: MutableState<Int>,
    private val kind: Int
) : Function0<Unit> {
    override operator fun invoke() {
        // Kind 0 sends the user to sign in and any other kind to sign up.
        when (kind) {
            0 -> {
                // The event name carries the current tour page, for example
                // "SignIn_From_WelcomeTour_2".
                AnalyticsTracker.logEventSimple(
                    analyticsService,
                    "SignIn_From_WelcomeTour_" + currentPage.value
                )

                // The onboarding flag is saved before navigating, so the tour is marked as seen
                // whichever screen follows.
                AppHelpers.putBoolean(
                    prefs,
                    "onboarding_is_viewed",
                    true
                )
                navController.navigate(
                    "sign_in",
                    ConfigBlock(8)
                )
            }
            else -> {
                // The event name carries the current tour page, for example
                // "SignUp_From_WelcomeTour_0".
                AnalyticsTracker.logEventSimple(
                    analyticsService,
                    "SignUp_From_WelcomeTour_" + currentPage.value
                )

                // The flag is written on both branches so either exit counts as the tour being
                // viewed.
                AppHelpers.putBoolean(
                    prefs,
                    "onboarding_is_viewed",
                    true
                )
                navController.navigate(
                    "sign_up",
                    ConfigBlock(9)
                )
            }
        }
    }
}
