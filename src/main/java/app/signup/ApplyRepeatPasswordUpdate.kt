/*
 * Stores an InputRepeatPassword action's text in state and clears its error; any other action type
 * throws ClassCastException.
 */
package app.signup

internal class ApplyRepeatPasswordUpdate(
	private val action: InputField,
) : suspend (SignUpState) -> SignUpState {
	override suspend operator fun invoke(state: SignUpState): SignUpState =
		state.copy(
			textRepeatPassword = (action as InputRepeatPassword).textRepeatPassword,
			hasErrorRepeatPassword = false,
		)
}
