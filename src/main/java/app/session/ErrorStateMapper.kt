/*
 * Wraps a throwable's message in ShowError, using empty text when the message is null.
 */
package app.session

internal suspend fun ErrorStateMapper(error: Throwable): ShowError {
    return ShowError(error.message ?: "")
}
