/*
 * Sends an event to the view model: counter 0 sends CloseAction, and any other value sends
 * FlowScope.
 */
package app.ui.screen

class ViewModelActionCallback(
    private val viewModel: MainViewModel,
    private val counter: Int
) : () -> Unit {
    override fun invoke() {
        when (counter) {
            0 -> viewModel.sendEvent(CloseAction)
            else -> viewModel.sendEvent(FlowScope)
        }
    }
}
