package app.billing2

class PaywallStateCollector(
    private val viewModel: SubscriptionViewModel
) {
    suspend fun run() {
        // Collection keeps running until the calling coroutine is cancelled. Each billing event is
        // forwarded in order.
        viewModel.billingManager.purchases.collect { event ->
            viewModel.onBillingEvent(event)
        }
    }
}
