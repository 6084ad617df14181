/*
 * Effect holding an alert message, which ThrowableToAlert builds from a throwable.
 */
package app.state

internal data class ShowErrorAlert(val message: String) :
    Effect
