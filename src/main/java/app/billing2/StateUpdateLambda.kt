/*
 * Returns a copy of the paywall state with purchaseInProgress set to false; no other field
 * changes.
 */
package app.billing2

class StateUpdateLambda : suspend (PaywallState) -> PaywallState {
    override suspend fun invoke(state: PaywallState): PaywallState {
        return state.copy(purchaseInProgress = false)
    }
}
