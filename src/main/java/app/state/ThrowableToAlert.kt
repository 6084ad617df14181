/*
 * Wraps a throwable's message in an error alert; a null message becomes the string "null".
 */
package app.state

internal final class `ThrowableToAlert`(private val error: Throwable) {
    public suspend operator fun invoke(): Effect {
        val throwable = this.error
        return ShowErrorAlert(throwable.message.toString())
    }
}
