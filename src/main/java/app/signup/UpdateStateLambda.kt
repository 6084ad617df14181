/*
 * State reducer that copies state with loading set to true.
 */
package app.signup

internal class UpdateStateLambda : suspend (SignUpState) -> SignUpState {
    override suspend operator fun invoke(state: SignUpState) = state.copy(loading = true)
}
