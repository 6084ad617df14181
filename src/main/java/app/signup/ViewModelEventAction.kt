/*
 * Maps kind to a sign-up event: 0 sends ClickAction, 1 ClickHandler, 2 Layer, and any other value
 * ComposeView2.
 */
package app.signup

class ViewModelEventAction(
  private val viewModel: SignUpViewModel,
  private val kind: Int,
) : Function0<Unit> {
  override fun invoke() {
    when (kind) {
      0 -> viewModel.sendEvent(ClickAction)
      1 -> viewModel.sendEvent(ClickHandler)
      2 -> viewModel.sendEvent(Layer)
      else -> viewModel.sendEvent(ComposeView2)
    }
  }
}
