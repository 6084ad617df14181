/*
 * State transform that copies the auth state with loading set to false.
 */
package app.login

internal class StateCopyLambda : suspend (AuthState) -> AuthState {
    override suspend operator fun invoke(state: AuthState): AuthState = state.copy(loading = false)
}
