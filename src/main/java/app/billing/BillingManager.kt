/*
 * Fetches the app's single Play subscription product, launches its purchase flow and turns Play
 * purchase callbacks into PurchaseResult events. The BillingClient is built once with this object
 * as its purchase listener, and each query or launch runs through BillingSupport.ensureConnected,
 * which yields a Result. Details from the last successful fetch are cached in productDetailsState
 * so launchBillingFlow can skip a second query. Purchase outcomes never come back from
 * launchBillingFlow; they arrive later in onPurchasesUpdated and are pushed to the purchases flow,
 * which callers must collect.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.billing2.BillingRepository
import app.billing2.SubscriptionProduct
import app.billing3.AccountState
import app.billing3.ErrorResult
import app.billing3.Purchase2
import app.billing3.PurchaseResult
import app.billing3.PurchaseState
import app.billing3.SuccessResult
import app.device.RootActivityProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.json.JSONObject

/** The Play product's id is not visible in the first commit; this one is a placeholder name. */
private const val PRODUCT_ID = "argus_subscription"

class BillingManager(
    context: Context,
    val activityProvider: RootActivityProvider
) : BillingRepository, PurchasesUpdatedListener {

    private val billingClient: BillingClient
    /**
     * Holds the last successfully fetched details; it is null until a fetch succeeds, or after a
     * fetch that found no product.
     */
    private val productDetailsState = MutableStateFlow<ProductDetails?>(null)
    /**
     * The unbounded extra buffer means tryEmit from the Play callback never fails for lack of
     * space; with no replay, events emitted while nobody collects are dropped.
     */
    private val mutablePurchases = MutableSharedFlow<PurchaseResult>(extraBufferCapacity = Int.MAX_VALUE)
    val purchases: SharedFlow<PurchaseResult> = mutablePurchases.asSharedFlow()

    init {
        // Registering this object as listener routes every purchase update for this client into
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()

    }

    suspend fun fetchProductDetails(): Result<ProductDetails?> {
        // The single subscription product offered by the app
        val productListParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()

        // The block runs with the BillingClient as receiver; a null or empty product list gives a
        // successful null rather than a failure.
        val result = BillingSupport.ensureConnected(billingClient) {
            queryProductDetails(productListParams).productDetailsList?.firstOrNull()
        }

        // Only a success touches the cache, and a successful null clears it.
        result.onSuccess { productDetailsState.value = it }
        return result
    }

    suspend fun fetchProductList(): Result<List<SubscriptionProduct>> {
        // A null product maps to an empty list; an exception thrown while converting offers
        // becomes a failure through mapCatching.
        return fetchProductDetails().mapCatching { productDetails ->
            productDetails?.let { BillingSupport.toSubscriptionOffers(it) } ?: emptyList()
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> purchases?.forEach { purchase ->
                val json = JSONObject(purchase.originalJson)

                // The token comes from "token", else "purchaseToken", else an empty string.
                val purchaseToken = json.optString(
                    "token",
                    json.optString("purchaseToken")
                )

                val productIds = mutableListOf<String>()

                // "productIds" wins over "productId"; if it is present but not an array, the list
                // stays empty and firstProductId becomes an empty string.
                if (json.has("productIds")) {
                    val arr = json.optJSONArray("productIds")
                    if (arr != null) {
                        for (i in 0 until arr.length()) {
                            productIds.add(arr.optString(i))
                        }
                    }
                } else if (json.has("productId")) {
                    productIds.add(json.optString("productId"))
                }
                val firstProductId = productIds.firstOrNull().orEmpty()
                val packageName = json.optString("packageName")

                // A missing acknowledged flag counts as acknowledged.
                val acknowledged = json.optBoolean(
                    "acknowledged",
                    true
                )

                val orderId = json.optString("orderId")
                    .takeIf { !TextUtils.isEmpty(it) }
                    .orEmpty()
                // A raw state of 4 means pending (2), anything else purchased (1)
                val purchaseState = PurchaseState.values().firstOrNull {
                    // Example: a raw 4 selects the PurchaseState whose value is 2; a raw 0, or a
                    // missing field read as 1, selects value 1; if no entry has that value,
                    // UNSPECIFIED is used.
                    it.value ==
                            when (json.optInt("purchaseState", 1)) {
                                4 -> 2
                                else -> 1
                            }
                } ?: PurchaseState.UNSPECIFIED
                val normalized = Purchase2(
                    purchaseToken = purchaseToken,
                    productId = firstProductId,
                    packageName = packageName,
                    isAcknowledged = acknowledged,
                    orderId = orderId,
                    purchaseState = purchaseState
                )

                // One SuccessResult is emitted per purchase; an OK result with a null purchase
                // list emits nothing.
                mutablePurchases.tryEmit(
                    SuccessResult(purchase = normalized)
                )
            }

            // Cancellation is reported as AccountState, and every other code as an ErrorResult
            // carrying the numeric response code.
            BillingResponseCode.USER_CANCELED ->
                mutablePurchases.tryEmit(AccountState)

            else -> mutablePurchases.tryEmit(
                ErrorResult(
                    message = "Billing error " +
                            "(ResponseCode: ${billingResult.responseCode})"
                )
            )
        }
    }

    suspend fun launchBillingFlow(
        offerToken: String,
        obfuscatedAccountId: String
    ): Result<Unit> {

        // A fetch failure and a missing product both end in the same failure.
        val productDetails = productDetailsState.value
            ?: fetchProductDetails().getOrNull()
            ?: return Result.failure(Exception("Product details not available"))

        val productDetailsParamsList = listOf(
            ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build()
        )

        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    productDetailsParamsList
                )
                .setObfuscatedAccountId(obfuscatedAccountId)
                .build()

        // Inside the block, launchBillingFlow resolves to the BillingClient member on the
        // receiver, not to this suspend function; activityProvider must itself be an Activity, or
        // the cast throws.
        val result = BillingSupport.ensureConnected(billingClient) {
            launchBillingFlow(
                activityProvider as Activity,
                billingFlowParams
            )
        }

        // Success means only that the flow was launched; a non-OK launch code becomes a failure
        // carrying Play's debug message.
        return result.fold(
            onSuccess = { billingResult ->
                if (billingResult.responseCode != BillingResponseCode.OK) {
                    Result.failure(
                        Exception(
                            "Error launching billing flow: ${billingResult.debugMessage}"
                        )
                    )
                } else {
                    Result.success(Unit)
                }
            },
            onFailure = { Result.failure(it) }
        )
    }
}
