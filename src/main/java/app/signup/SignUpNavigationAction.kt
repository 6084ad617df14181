package app.signup

import androidx.navigation.NavController

internal class SignUpNavigationAction(
    private val viewModel: SignUpViewModel,
    private val navController: NavController,
    private val kind: Int,
) : () -> Unit {
    /**
     * Both branches send their analytics event before popping the screen.
     */
    override fun invoke() {
        // 0 reports skipping sign-up, any other kind reports going to sign-in
        when (kind) {
            0 -> {
                viewModel.sendEvent(InfoIntent)
                navController.popBackStack()
            }

            else -> {
                viewModel.sendEvent(CallbackLambda)
                navController.popBackStack()
            }
        }
    }
}
