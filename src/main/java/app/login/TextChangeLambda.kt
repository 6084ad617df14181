package app.login

// kind 0 edits the email field, any other kind the password field
class TextChangeLambda(
    private val viewModel: LoginViewModel,
    private val kind: Int
) : (String) -> Unit {
    /**
     * p1 is forwarded unchanged; no trimming or validation happens here.
     */
    override fun invoke(p1: String) {
        when (kind) {
            0 -> viewModel.sendEvent(InputEmail(p1))
            else -> viewModel.sendEvent(InputPassword(p1))
        }
    }
}
