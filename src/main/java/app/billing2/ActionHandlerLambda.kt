package app.billing2

import app.billing3.BuyPromocodeIntent
import app.billing3.ServerSelected
import app.billing3.SuccessResult
import app.billing3.Unselected
import app.util.update
import kotlinx.coroutines.CoroutineScope

/**
 * The cast assumes a SuccessResult intent; any other intent throws.
 */
internal fun SubscriptionViewModel.confirmPurchaseAction(
    intent: BuyPromocodeIntent
): suspend CoroutineScope.() -> Result<Any?> = {
    val result = confirmSubscription.fetchSubscription((intent as SuccessResult).purchase)
    // Stores the token on the selected server once it is available
    tokenProvider.getToken().onSuccess { token ->
        serverSelection.update {
            when (this) {
                is ServerSelected -> copy(token = token)
                // With no selected server the token is dropped rather than stored.
                Unselected -> this
            }
        }
    }
    result
}
