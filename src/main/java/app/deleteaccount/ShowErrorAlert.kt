/*
 * Effect carrying an error message, which is empty when the failure had none.
 */
package app.deleteaccount

internal data class ShowErrorAlert(
    val message: String
) : AccountEvent
