/*
 * State transform that copies the auth state with googleLoading set to true.
 */
package app.login

internal class StateUpdateLambda : suspend (AuthState) -> AuthState {
    override suspend operator fun invoke(state: AuthState): AuthState =
        state.copy(googleLoading = true)
}
