/*
 * Clears loading through ResetStateLambda first, then emits the AuthStateLambda effect for the
 * given AuthState.
 */
package app.signup

import app.billing3.AuthState

internal class SubmitLambda(
    private val store: SignUpViewModel,
    private val authState: AuthState,
) {
    suspend operator fun invoke() {
        store.updateState(ResetStateLambda())
        store.sendEffect(AuthStateLambda(authState))
    }
}
