/*
 * Click callback that sends an event to the view model before it navigates: mode 0 opens sign_in,
 * mode 1 pops the back stack, and any other mode opens rate_app.
 */
package app.onboarding2

import androidx.navigation.NavHostController

class SettingsActionHandler(
    private val viewModel: OnboardingViewModel,
    private val navController: NavHostController,
    private val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                viewModel.sendEvent(SignInAction)
                navController.navigate("sign_in") { launchSingleTop = true }
            }

            1 -> {
                viewModel.sendEvent(SkipSettingsAction)
                // popBackStack returns false and changes nothing when there is no entry to pop;
                // that result is ignored here.
                navController.popBackStack()
            }

            else -> {
                viewModel.sendEvent(RateAppAction)
                // ConfigBlock 1's navigation option: the same destination is never stacked on itself.
                navController.navigate("rate_app") { launchSingleTop = true }
            }
        }
    }
}
