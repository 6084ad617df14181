/*
 * Input field value holding the password text; equality compares that text.
 */
package app.signup

internal data class InputPassword(val textPassword: String) : InputField
