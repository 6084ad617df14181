/*
 * Form input that carries the password field's text as a plain string.
 */
package app.login

data class InputPassword(val textPassword: String) : FormInput
