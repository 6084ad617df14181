/*
 * Turns an error into an alert, with empty text when its message is null.
 */
package actions

class ErrorMessageLambda(private val error: Throwable) : suspend () -> ShowAlert {
    override suspend fun invoke(): ShowAlert = ShowAlert(error.message.orEmpty())
}
