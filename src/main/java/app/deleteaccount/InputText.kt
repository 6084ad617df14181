/*
 * Action carrying newly typed text, which the view model checks by length.
 */
package app.deleteaccount

internal data class InputText(
    val text: String
) : DeleteAccountAction
