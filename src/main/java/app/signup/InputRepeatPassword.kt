/*
 * Action carrying the repeat-password text, read by ApplyRepeatPasswordUpdate.
 */
package app.signup

data class InputRepeatPassword(
	val textRepeatPassword: String,
) : InputField
