package app.billing2

class PaywallStateMapper(
    private val action: PaywallAction
) {
    suspend fun invoke(state: PaywallState): PaywallState {
        return state.copy(
            selectedProductId = (action as SelectProductAction).productId
        )
    }
}
