package app.billing2

import app.billing3.BuyPromocodeIntent
import app.billing3.ErrorResult

/**
 * The cast throws ClassCastException unless the intent is an ErrorResult.
 */
internal fun showErrorAction(intent: BuyPromocodeIntent): suspend () -> ShowError = {
    ShowError(message = (intent as ErrorResult).message)
}
