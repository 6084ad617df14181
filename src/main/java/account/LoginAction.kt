package account

/** Handles the logout's [result]: the screen closes, or it shows the failure and stops loading. */
internal class LoginAction(
    private val viewModel: AccountViewModel,
    private val result: Result<Unit>,
) {
    suspend fun run() {
        // Success leaves isLoading untouched because the screen closes. Only a failure turns
        // loading off before its message goes out.
        result
            .onSuccess { viewModel.sendEffect { AccountDismissed } }
            .onFailure { error ->
                viewModel.updateState { it.copy(isLoading = false) }
                viewModel.sendEffect { AccountMessage(error.message.toString()) }
            }
    }
}
