package app.signup

/**
 * Forwards a string to the view model; kind selects the message, and values above 2 fall through
 * to the promocode intent.
 */
class ViewModelStringAction(
  private val viewModel: SignUpViewModel,
  private val kind: Int,
) : Function1<String, Unit> {
  override fun invoke(value: String) {
    when (kind) {
      0 -> viewModel.sendEvent(ErrorItem(value))
      1 -> viewModel.sendEvent(LoginAction(value))
      2 -> viewModel.sendEvent(FetchUserAction(value))
      else -> viewModel.sendEvent(BuyPromocodeIntent(value))
    }
  }
}
