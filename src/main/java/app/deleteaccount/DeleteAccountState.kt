/*
 * Immutable screen state holding the entered text, the validation message and flag, and loading.
 */
package app.deleteaccount

internal data class DeleteAccountState(
    val text: String,
    val errorMessage: String,
    val hasError: Boolean,
    val loading: Boolean
)
