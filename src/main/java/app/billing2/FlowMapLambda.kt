/*
 * Turns a purchase result, which must be an ErrorResult, into ShowError.
 */
package app.billing2

import app.billing3.ErrorResult
import app.billing3.PurchaseResult

internal fun showErrorAction(intent: PurchaseResult): suspend () -> ShowError = {
    ShowError(message = (intent as ErrorResult).message)
}
