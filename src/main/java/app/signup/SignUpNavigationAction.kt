package app.signup

import w7.f0_2

class SignUpNavigationAction(
    private val viewModel: SignUpViewModel,
    private val navController: f0_2,
    private val kind: Int,
) : () -> Unit {
    /**
     * Both branches send their analytics event before calling n() on the controller.
     */
    override fun invoke() {
        // 0 reports skipping sign-up, any other kind reports going to sign-in
        when (kind) {
            0 -> {
                viewModel.sendEvent(InfoIntent)
                navController.n()
            }

            else -> {
                viewModel.sendEvent(CallbackLambda)
                navController.n()
            }
        }
    }
}
