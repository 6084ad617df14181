/*
 * Turns a callback value into a view model event chosen by id: 0 sends search text, 1 and 2 send
 * CheckApp with true and false, and any other id sends ApplyMode.
 */
package app.proxy.ui

class ViewModelEventHandler(
    private val viewModel: SplitAppsViewModel,
    private val id: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                this.viewModel.sendEvent(EnterText(value as String))
            }
            1 -> {
                this.viewModel.sendEvent(CheckApp(value as String, true))
            }
            2 -> {
                this.viewModel.sendEvent(CheckApp(value as String, false))
            }
            else -> {
                // The value must be a VpnMode here, and a String for ids 0 to 2, or the cast
                // throws.
                this.viewModel.sendEvent(ApplyMode(value as VpnMode))
            }
        }
    }
}
