/*
 * State reducer, like ClearStateLambda, that copies state with loading false.
 */
package app.signup

internal class ResetStateLambda : suspend (SignUpState) -> SignUpState {
    override suspend operator fun invoke(state: SignUpState) = state.copy(loading = false)
}
