package app.billing3

/** A Play purchase's state, by the numbers that Play Billing uses for it. */
enum class PurchaseState(val value: Int) {
    /**
     * Each number must equal Play Billing's own value for that state.
     */
    UNSPECIFIED(0),
    PURCHASED(1),
    PENDING(2),
}
