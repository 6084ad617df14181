/*
 * Unwraps the email Result and asks the login interactor to send a code; a failed input throws
 * instead of returning a failed Result.
 */
package app.signup

import app.billing3.AuthState

internal class LookupLambda(private val viewModel: SignUpViewModel) : suspend (Result<String>) -> Result<AuthState> {
    override suspend operator fun invoke(email: Result<String>) = viewModel.loginInteractor.sendEmailCode(email.getOrThrow())
}
