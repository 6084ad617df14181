/*
 * Turns BillingClient's callback-based product details query into a suspending call. invoke starts
 * the query with the stored params, then suspends on a CompletableDeferred that the listener
 * completes, and returns the first ProductDetails.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams

import kotlinx.coroutines.CompletableDeferred

class BillingQueryLambda(
    val queryParams: QueryProductDetailsParams
) : suspend (BillingClient) -> ProductDetails? {

    override suspend fun invoke(client: BillingClient): ProductDetails? {
        val deferred = CompletableDeferred<ProductDetailsResult>()
        // The listener completes the deferred with the query result.
        val listener = ProductDetailsResponseListener { billingResult, list ->
            deferred.complete(ProductDetailsResult(billingResult, list))
        }
        client.queryProductDetailsAsync(queryParams, listener)
        // Returns null when the list is null or empty, and drops every entry after the first.
        return deferred.await().productDetailsList?.firstOrNull()
    }
}
