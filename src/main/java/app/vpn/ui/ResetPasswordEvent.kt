/*
 * User actions the reset-password screen sends to its view model.
 */
package app.vpn.ui

internal sealed interface ResetPasswordEvent {
    data object ResetPasswordSubmitted : ResetPasswordEvent

    data object ResetPasswordSkipped : ResetPasswordEvent
}
