/*
 * Input field value holding the email text; equality compares that text.
 */
package app.signup

internal data class InputEmail(val textEmail: String) : InputField
