package app.billing2

import app.billing3.PurchaseResult
import app.billing3.SuccessResult
import app.state.updateState
import kotlinx.coroutines.CoroutineScope

/**
 * The cast assumes a SuccessResult intent; any other intent throws.
 */
internal fun SubscriptionViewModel.confirmPurchaseAction(
    intent: PurchaseResult
): suspend CoroutineScope.() -> Result<Any?> = {
    val result = confirmSubscription.fetchSubscription((intent as SuccessResult).purchase)
    // Stores the VPN config in the servers state once it is available
    serversRepository.fetchConfig().onSuccess { token ->
        updateState(serversState) {
            copy(config = token)
        }
    }
    result
}
