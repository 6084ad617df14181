/*
 * Loading event carrying the error text shown to the user.
 */
package app.billing2

data class ShowError( val message: String ) : LoadingEvent
