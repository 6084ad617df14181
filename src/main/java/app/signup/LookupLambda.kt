package app.signup

internal class LookupLambda(private val viewModel: SignUpViewModel) {
    /**
     * Asks the login interactor to send a code to the given email.
     */
    suspend operator fun invoke(email: String) = viewModel.loginInteractor.sendEmailCode(email)
}
