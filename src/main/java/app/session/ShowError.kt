/*
 * Error effect whose message a kind-0 MessageCollector copies into the error state.
 */
package app.session

data class ShowError(
    val message: String,
)
