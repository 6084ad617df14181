/*
 * Wraps a throwable's message in ShowError, or an empty string when null.
 */
package app.signup

internal class ErrorMessageLambda(
    private val error: Throwable
) : suspend () -> ShowError {
    override suspend operator fun invoke(): ShowError = ShowError(
        message = error.message ?: ""
    )
}
