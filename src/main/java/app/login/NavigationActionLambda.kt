/*
 * Builds a navigation click handler for the login screen. Each branch first sends one event to the
 * login view model, then changes the back stack by popping it or by navigating to the sign_up
 * route.
 */
package app.login

import androidx.navigation.NavHostController
import app.onboarding2.NavConfig

// kind 0 goes back, any other kind opens the sign-up screen
internal class NavigationActionLambda(
    private val viewModel: LoginViewModel,
    private val navController: NavHostController,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.sendEvent(DeleteAccountEvent)
                navController.popBackStack()
            }
            else -> {
                viewModel.sendEvent(PromocodeTextEvent)
                navController.navigate("sign_up", NavConfig::singleTop)
            }
        }
    }
}
