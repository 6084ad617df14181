/*
 * Ignores the given scope and forwards one fixed event, which handleEvent routes to
 * ProfileCollectLambda on Dispatchers.Default.
 */
package app.billing2

import kotlinx.coroutines.CoroutineScope

// Sends PromocodeTextEvent to the view model
internal class SubscriptionEventLambda(
    private val viewModel: SubscriptionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendEvent(PromocodeTextEvent)
    }
}
