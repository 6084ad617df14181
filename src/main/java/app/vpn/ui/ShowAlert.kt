/*
 * Effect asking the screen to show an alert with the given message.
 */
package app.vpn.ui

internal data class ShowAlert(val message: String) : ResetPasswordEffect
