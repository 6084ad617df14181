/*
 * State reducer that copies state with loading set to false.
 */
package app.signup

internal class ClearStateLambda : suspend (SignUpState) -> SignUpState {
    override suspend operator fun invoke(state: SignUpState) = state.copy(loading = false)
}
