/*
 * On invoke, sends one view model event chosen by kind; kinds 1 and 2 share one event, and kinds
 * other than 0, 1 and 2 take the else branch.
 */
package app.proxy.ui

class ViewModelActionLambda(private val viewModel: SplitAppsViewModel, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when(kind) {
            1, 2 -> viewModel.sendEvent(AccountUiState)
            0 -> viewModel.sendEvent(PromocodeTextEvent)
            else -> viewModel.sendEvent(AccountActionContinuation)
        }
    }

}
