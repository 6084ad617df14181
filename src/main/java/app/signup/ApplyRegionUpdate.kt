/*
 * Stores an InputPassword action's text as the password and clears the password error flag.
 */
package app.signup

internal class ApplyRegionUpdate(
	private val action: InputField,
) : suspend (SignUpState) -> SignUpState {
	override suspend operator fun invoke(state: SignUpState): SignUpState =
		state.copy(
			textPassword = (action as InputPassword).textPassword,
			hasErrorPassword = false,
		)
}
