/*
 * Action for leaving the welcome tour: kind 0 goes to sign-in and every other kind goes to
 * sign-up. Both paths log an event suffixed with the current page, mark onboarding as viewed in
 * prefs and then navigate.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.settings.SettingsStore
import app.prefs.PrefValues

class WelcomeTourAction(
    private val analyticsService: AnalyticsTracker,
    private val prefs: SettingsStore,
    private val navController: NavHostController,
    private val currentPage: MutableState<Int>,
    private val kind: Int
) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            // E.g. on page 2 this logs SignIn_From_WelcomeTour_2.
            0 -> {
                analyticsService.logEventSimple(
                    "SignIn_From_WelcomeTour_" + currentPage.value
                )

                // The flag is written before navigating, so it is already stored when the
                // onboarding destination is removed from the back stack.
                PrefValues.putBoolean(
                    prefs,
                    "onboarding_is_viewed",
                    true
                )
                // The tour leaves the back stack (popped inclusive) and the target is not stacked twice.
                navController.navigate("sign_in") {
                    popUpTo("onboarding") { inclusive = true }
                    launchSingleTop = true
                }
            }
            else -> {
                analyticsService.logEventSimple(
                    "SignUp_From_WelcomeTour_" + currentPage.value
                )

                PrefValues.putBoolean(
                    prefs,
                    "onboarding_is_viewed",
                    true
                )
                navController.navigate("sign_up") {
                    popUpTo("onboarding") { inclusive = true }
                    launchSingleTop = true
                }
            }
        }
    }
}
