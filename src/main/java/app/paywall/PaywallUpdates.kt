/*
 * Reducers and effect builders for the referral-code screen. The state functions toggle loading or
 * store the typed code. The effect functions turn a submission result into closing the screen or
 * showing a message.
 */
package app.paywall

object LoadAction : suspend (PaywallState) -> PaywallState {
    override suspend fun invoke(state: PaywallState) = state.copy(loading = true)
}

object FinishAction : suspend (PaywallState) -> PaywallState {
    override suspend fun invoke(state: PaywallState) = state.copy(loading = false)
}

class PurchaseAction(private val event: ActionEvent) : suspend (PaywallState) -> PaywallState {
    override suspend fun invoke(state: PaywallState) = state.copy(currentProductId = event.text)
}

object SuccessAction : suspend () -> PaywallEffect {
    override suspend fun invoke() = PaywallDismiss
}

class FailureAction(private val error: Throwable) : suspend () -> PaywallEffect {
    /**
     * A throwable without a message produces an empty message.
     */
    override suspend fun invoke() = PaywallMessage(error.message ?: "")
}
