/*
 * Input field value holding the referral code text; compared by value.
 */
package app.signup

internal data class InputReferralCode(val textReferralCode: String) : InputField
