package app.login

import app.resources.LazyRegistry
import app.ui2.H

internal class AccountStateLoader(
    private val compact: Boolean,
    private val store: LoginViewModel
) : suspend (AuthState) -> AuthState {
    /**
     * The email error is shown unless compact. Its message depends on whether the email is empty,
     * and the password is flagged only when empty.
     */
    override suspend fun invoke(state: AuthState): AuthState = state.copy(
        hasErrorEmail = !compact,
        errorMessageEmail =
            if (store.state.value.textEmail.isEmpty())
                H(LazyRegistry.emailEmptyError.value)
            else
                H(LazyRegistry.emailInvalidError.value),
        hasErrorPassword = store.state.value.textPassword.isEmpty(),
        errorMessagePassword = H(LazyRegistry.passwordError.value)
    )
}
