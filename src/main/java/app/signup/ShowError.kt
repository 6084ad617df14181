/*
 * UI event holding the message text that ErrorMessageLambda builds from a throwable.
 */
package app.signup

internal data class ShowError(val message: String) : UiEvent
