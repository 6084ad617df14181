/*
 * Suspends collecting the billing manager's purchases flow and passes each event, in order, to
 * handleAction.
 */
package app.billing2

import kotlinx.coroutines.CoroutineScope

class PaywallStateCollector(
    private val viewModel: SubscriptionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.billingManager.purchases.collect { event ->
            viewModel.handleAction(event)
        }
    }
}
