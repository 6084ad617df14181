/*
 * One-shot results the reset-password view model reports to its screen.
 */
package app.vpn.ui

internal sealed interface ResetPasswordEffect {
    data object Success : ResetPasswordEffect
}
