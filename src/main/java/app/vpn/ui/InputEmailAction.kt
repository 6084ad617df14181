/*
 * Event carrying the latest email field value, selection included.
 */
package app.vpn.ui

import androidx.compose.ui.text.input.TextFieldValue

internal data class InputEmail(val textEmail: TextFieldValue) : ResetPasswordEvent
