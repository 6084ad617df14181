/*
 * Form input that carries the email field's text as a plain string.
 */
package app.login

data class InputEmail(val textEmail: String) : FormInput
