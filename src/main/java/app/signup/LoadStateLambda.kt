/*
 * Builds the sign-up form's validation-error state from check results passed in by the caller.
 * Only error flags and messages are copied; every other field of state keeps its value.
 */
package app.signup

import app.resources.LazyRegistry
import org.jetbrains.compose.resources.getString

internal class LoadStateLambda(
	private val isLogin: Boolean,
	private val isSignUp: Boolean,
	private val viewModel: SignUpViewModel,
	private val isLoading: Boolean,
	private val email: String,
	private val password: String,
) : suspend (SignUpState) -> SignUpState {
	override suspend operator fun invoke(state: SignUpState): SignUpState {
		// Each flag is the inverse of its check: isLogin false flags the email, and isSignUp false
		// flags the password.
		val hasErrorEmail = !isLogin
		val hasErrorPassword = !isSignUp
		val hasErrorRepeatPassword =
			viewModel.state.value.textRepeatPassword != viewModel.state.value.textPassword
		val text = getString(LazyRegistry.lazyValue161.value)
		// Flagged only when a code was entered and isLoading is false, so an empty code is never
		// an error.
		val hasErrorReferralCode =
			viewModel.state.value.textReferralCode.isNotEmpty() && !isLoading
		val referralError = getString(LazyRegistry.lazyValue158.value)
		return state.copy(
			errorMessageEmail = email,
			errorMessagePassword = password,
			errorMessageRepeatPassword = text,
			hasErrorEmail = hasErrorEmail,
			hasErrorPassword = hasErrorPassword,
			hasErrorRepeatPassword = hasErrorRepeatPassword,
			hasErrorReferralCode = hasErrorReferralCode,
			errorMessageReferralCode = referralError,
		)
	}
}
