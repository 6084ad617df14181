/*
 * Passes an email to the view model's login interactor through sendEmailCode and returns its
 * Result as it is.
 */
package app.login

import app.billing3.ProfileData as UserProfile

internal class SubmitEmailLambda(private val viewModel: LoginViewModel) : suspend (String) -> Result<UserProfile> {
    override suspend operator fun invoke(email: String): Result<UserProfile> = viewModel.loginInteractor.sendEmailCode(email)
}
