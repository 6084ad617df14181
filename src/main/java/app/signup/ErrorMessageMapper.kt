/*
 * Turns a throwable into a deferred ShowError with its message, or empty text if there is none.
 */
package app.signup

internal fun errorMessageMapper(throwable: Throwable): suspend () -> ShowError = {
   ShowError(message = throwable.message.orEmpty())
}
