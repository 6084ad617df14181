package app.onboarding2

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/**
 * mode picks the action: 0 signs in, 1 skips, any other value rates the app.
 */
class SettingsActionHandler(
    private val viewModel: SettingsViewModel,
    private val navController: NavHostController,
    private val mode: Int,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The event is sent before navigating, so the view model sees the action even if
        // navigation changes the screen.
        when (mode) {
            0 -> {
                viewModel.sendEvent(SignInAction)
                navController.navigate("sign_in", ji.b_2(29) as NavOptionsBuilder.() -> Unit)
            }

            1 -> {
                viewModel.sendEvent(SkipSettingsAction)
                // Skipping only pops the current entry and navigates nowhere new.
                navController.popBackStack()
            }

            else -> {
                viewModel.sendEvent(RateAppAction)
                navController.navigate("rate_app", ConfigBlock(1) as NavOptionsBuilder.() -> Unit)
            }
        }
    }
}
