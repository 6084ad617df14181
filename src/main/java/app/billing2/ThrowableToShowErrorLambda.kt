/*
 * Wraps the error's message in ShowError, or "Unknown error" if it is missing.
 */
package app.billing2

class ThrowableToShowErrorLambda(
    private val error: Throwable
) : suspend () -> ShowError {
    override suspend fun invoke(): ShowError {
        return ShowError(error.message ?: "Unknown error")
    }
}
