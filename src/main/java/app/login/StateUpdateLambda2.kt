/*
 * Copies the password from source, which must be an InputPassword or the cast throws, and clears
 * the password error.
 */
package app.login

internal class StateUpdateLambda2(private val source: FormInput) :
    suspend (AuthState) -> AuthState {
    override suspend fun invoke(state: AuthState): AuthState = state.copy(
        textPassword = (source as InputPassword).textPassword,
        hasErrorPassword = false,
    )
}
