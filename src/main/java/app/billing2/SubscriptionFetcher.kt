/*
 * Fetches the subscription for a purchase from the store API and merges the response into the
 * shared profile state. Only profiles that pass the email-login check go on. Any other profile
 * gets a failure Result at once, with no store call. A failed fetch is logged and its Result
 * returned as is.
 */
package app.billing2

import app.billing3.ProfileUtils
import app.billing3.Purchase2
import app.profile.ProfileStore
import app.store.StoreApi
import app.profile.updateState
import subscription.data.withSubscription
import logging.AppLogger
import subscription.data.SubscriptionResponse

class SubscriptionFetcher(
    private val billingRepository: StoreApi,
    private val profileState: ProfileStore
) {
    suspend fun fetchSubscription(purchase: Purchase2): Result<SubscriptionResponse> {
        return if (!ProfileUtils.isEmailLogin(profileState.getProfile())) {
            Result.failure(IllegalStateException("User is not authorized"))
        } else {
            // onFailure and onSuccess both return the same Result, so the caller receives the
            // fetchOrders outcome unchanged after logging or the state update.
            billingRepository.fetchOrders(purchase).onFailure {
                AppLogger.log("Failed to get subscription: $it")
            }.onSuccess { response ->
                updateState(profileState) { withSubscription(it, response) }
            }
        }
    }
}
