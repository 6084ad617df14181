package app.login

// kind selects which event is sent to the view model
class ScreenEventLambda(
    private val viewModel: LoginViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Only kinds 0 and 1 are mapped; every other kind sends AccountUiState.
        when (kind) {
            0 -> viewModel.sendEvent(AccountActionContinuation)
            1 -> viewModel.sendEvent(AccountEvent)
            else -> viewModel.sendEvent(AccountUiState)
        }
    }
}
