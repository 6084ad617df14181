/*
 * Suspend state transform returning a copy with purchaseInProgress cleared and other fields
 * unchanged.
 */
package app.billing2

class PaywallResetLambda : suspend (PaywallState) -> PaywallState {

    override suspend fun invoke(s: PaywallState): PaywallState {
        return s.copy(
            purchaseInProgress = false
        )
    }
}
