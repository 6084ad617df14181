package app.signup

/**
 * A throwable with a null message yields an empty error string.
 */
fun errorMessageMapper(throwable: Throwable): suspend () -> ViewState.ShowError = {
   ViewState.ShowError(message = throwable.message.orEmpty())
}
