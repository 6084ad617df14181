/*
 * Wraps typed text in an input event chosen by kind and sends it to the view model. 0 means email,
 * 1 password, 2 repeated password, and any other value referral code.
 */
package app.signup

class ViewModelStringAction(
  private val viewModel: SignUpViewModel,
  private val kind: Int,
) : Function1<String, Unit> {
  override fun invoke(value: String) {
    when (kind) {
      0 -> viewModel.sendEvent(InputEmail(value))
      1 -> viewModel.sendEvent(InputPassword(value))
      2 -> viewModel.sendEvent(InputRepeatPassword(value))
      else -> viewModel.sendEvent(InputReferralCode(value))
    }
  }
}
