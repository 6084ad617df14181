package app.login

import androidx.navigation.NavHostController
import app.onboarding2.ConfigBlock

// kind 0 goes back, any other kind opens the sign-up screen
class NavigationActionLambda(
    private val viewModel: LoginViewModel,
    private val navController: NavHostController,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.sendEvent(DeleteAccountEvent)
                navController.n()
            }
            else -> {
                viewModel.sendEvent(PromocodeTextEvent)
                navController.navigate("sign_up", ConfigBlock(14))
            }
        }
    }
}
