/*
 * Copies an InputEmail action's text into the state's email field and clears the email error.
 */
package app.signup

internal class ApplyCountryUpdate(
	private val action: InputField,
) : suspend (SignUpState) -> SignUpState {
	override suspend operator fun invoke(state: SignUpState): SignUpState =
		state.copy(
			textEmail = (action as InputEmail).textEmail,
			hasErrorEmail = false,
		)
}
