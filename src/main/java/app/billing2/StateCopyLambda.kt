/*
 * Returns a copy of PaywallState with purchaseInProgress cleared, other fields kept.
 */
package app.billing2

internal val clearPurchaseInProgress: suspend (PaywallState) -> PaywallState = { state ->
    state.copy(purchaseInProgress = false)
}
