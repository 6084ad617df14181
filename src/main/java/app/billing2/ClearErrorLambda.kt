/*
 * Returns a copy of the paywall state with purchaseInProgress set to true.
 */
package app.billing2

class ClearErrorLambda : suspend (PaywallState) -> PaywallState {
    override suspend fun invoke(s: PaywallState): PaywallState {
        return s.copy(purchaseInProgress = true)
    }
}
