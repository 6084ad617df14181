/*
 * Copies the state with the action's product id; the action must be a ProductSelected or the cast
 * throws.
 */
package app.billing2

class PaywallStateMapper(
    private val action: AccountState
) : suspend (PaywallState) -> PaywallState {
    override suspend fun invoke(state: PaywallState): PaywallState {
        return state.copy(
            selectedProductId = (action as ProductSelected).productId
        )
    }
}
