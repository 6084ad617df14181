/*
 * Copies an AuthState with email and password errors set, reading the entered text from the view
 * model's current state rather than from the state passed in.
 */
package app.login

import app.resources.LazyRegistry
import org.jetbrains.compose.resources.getString as H

internal class AccountStateLoader(
    private val compact: Boolean,
    private val store: LoginViewModel
) : suspend (AuthState) -> AuthState {
    override suspend fun invoke(state: AuthState): AuthState = state.copy(
        hasErrorEmail = !compact,
        errorMessageEmail =
            if (store.state.value.textEmail.isEmpty())
                H(LazyRegistry.emptyEmailMessage.value)
            else
                H(LazyRegistry.invalidEmailMessage.value),
        hasErrorPassword = store.state.value.textPassword.isEmpty(),
        errorMessagePassword = H(LazyRegistry.emptyPasswordMessage.value)
    )
}
