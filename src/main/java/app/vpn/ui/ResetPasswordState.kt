/*
 * Immutable screen state: email field, its error text and flag, and loading.
 */
package app.vpn.ui

import androidx.compose.ui.text.input.TextFieldValue

internal data class ResetPasswordState(
    val textEmail: TextFieldValue,
    val errorMessageEmail: String,
    val hasErrorEmail: Boolean,
    val loading: Boolean,
)
