/*
 * Wraps an error as a toast effect, using empty text when it has no message.
 */
package app.login

internal class ErrorToastLambda(private val error: Throwable) : suspend () -> ShowToast {
    override suspend operator fun invoke(): ShowToast = ShowToast(error.message.orEmpty())
}
