/*
 * Stores an InputReferralCode action's text in state and clears the referral-code error; any other
 * action throws on the cast.
 */
package app.signup

internal class ApplyOptionUpdate(
	private val action: InputField,
) : suspend (SignUpState) -> SignUpState {
	override suspend operator fun invoke(state: SignUpState): SignUpState =
		state.copy(
			textReferralCode = (action as InputReferralCode).textReferralCode,
			hasErrorReferralCode = false,
		)
}
