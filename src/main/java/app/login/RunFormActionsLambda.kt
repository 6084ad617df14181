package app.login

import kotlinx.coroutines.CoroutineScope

internal class RunFormActionsLambda(private val viewModel: LoginViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Clears googleLoading before emitting SuspendResult, so the spinner stops before the
     * sign-in effect is sent.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.updateState { it.copy(googleLoading = false) }
        viewModel.sendEffect { SuspendResult }
    }
}
