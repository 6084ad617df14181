/*
 * Input action that carries a country string as an InputField.
 */
package app.signup

data class SignUp(
	val country: String,
) : InputField
