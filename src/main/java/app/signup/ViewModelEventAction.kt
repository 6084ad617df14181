package app.signup

/**
 * Parameterless event sender; kind 3 or any unlisted value sends ComposeView2.
 */
class ViewModelEventAction(
  private val viewModel: SignUpViewModel,
  private val kind: Int,
) : Function0<Unit> {
  override fun invoke() {
    when (kind) {
      0 -> viewModel.send(ClickAction)
      1 -> viewModel.send(ClickHandler)
      2 -> viewModel.send(Layer)
      else -> viewModel.send(ComposeView2)
    }
  }
}
