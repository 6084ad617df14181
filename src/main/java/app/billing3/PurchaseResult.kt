package app.billing3

/**
 * What a Play Billing purchase flow ends with: a purchase, an error message, or the user's cancel.
 */
sealed interface PurchaseResult

/** The user cancelled the purchase flow. */
data object AccountState : PurchaseResult
