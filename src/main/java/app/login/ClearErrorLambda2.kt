/*
 * Copies an AuthState with loading set to true, changing nothing else.
 */
package app.login

internal class ClearErrorLambda2 : suspend (AuthState) -> AuthState {
    override suspend fun invoke(state: AuthState): AuthState = state.copy(
        loading = true,
    )
}
