/*
 * Holds the sign-up screen's inputs and validation results: text, error message and error flag for
 * email, both passwords and referral code, plus two loading flags.
 */
package app.signup

data class SignUpState(
    val textEmail: String,
    val textPassword: String,
    val textRepeatPassword: String,
    val errorMessageEmail: String,
    val errorMessagePassword: String,
    val errorMessageRepeatPassword: String,
    val hasErrorEmail: Boolean,
    val hasErrorPassword: Boolean,
    val hasErrorRepeatPassword: Boolean,
    val loading: Boolean,
    val googleLoading: Boolean,
    val textReferralCode: String,
    val hasErrorReferralCode: Boolean,
    val errorMessageReferralCode: String,
)
