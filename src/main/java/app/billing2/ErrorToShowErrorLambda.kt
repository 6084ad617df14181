/*
 * Wraps the throwable's message in ShowError, or "Unknown error" when the message is null.
 */
package app.billing2

class ErrorToShowErrorLambda(
    private val error: Throwable
) : suspend () -> ShowError {
    override suspend fun invoke(): ShowError {
        return ShowError(error.message ?: "Unknown error")
    }
}
