/*
 * Login action holding the entered code, which the view model passes to a launched coroutine.
 */
package app.session

data class Continue(
    val code: String,
) : LoginAction
