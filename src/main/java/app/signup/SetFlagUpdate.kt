/*
 * Reducer that sets the loading flag and leaves all other state unchanged.
 */
package app.signup

internal class SetFlagUpdate : suspend (SignUpState) -> SignUpState {
	override suspend operator fun invoke(state: SignUpState): SignUpState =
		state.copy(loading = true)
}
