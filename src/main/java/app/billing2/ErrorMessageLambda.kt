/*
 * Wraps the held error's message in a ShowError, with a fallback when the message is null.
 */
package app.billing2

class ErrorMessageLambda(private val error: Throwable) : suspend () -> ShowError {
    override suspend fun invoke(): ShowError {
        return ShowError(error.message ?: "Unknown error")
    }
}
