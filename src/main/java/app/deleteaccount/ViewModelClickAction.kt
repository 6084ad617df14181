package app.deleteaccount

// Sends AccountUiState (kind 0) or LoadingEvent (any other kind) to the view model.
internal class ViewModelClickAction(
    val viewModel: DeleteAccountViewModel,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Only kind 0 sends AccountUiState; every other value, including negatives, sends
        // LoadingEvent.
        when (kind) {
            0 -> viewModel.sendEvent(AccountUiState)
            else -> viewModel.sendEvent(LoadingEvent)
        }
    }
}
