/*
 * Bridges the Play Billing client into coroutines and turns a subscription's product details into
 * one SubscriptionProduct per base plan. ensureConnected connects on demand, runs the work on the
 * IO dispatcher and returns failures as a Result instead of throwing. toSubscriptionOffers is a
 * pure mapping that pairs each base plan with at most one free-trial offer.
 */
package app.billing

import app.billing2.SubscriptionProduct
import app.billing2.TrialOffer
import app.ui2.parsePeriod
import app.util.TrialPeriod
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object BillingSupport {
    // Connects the client first when it is not ready, then runs the action on the IO dispatcher.
    suspend fun <T> ensureConnected(
        client: BillingClient,
        block: suspend BillingClient.() -> T
    ): Result<T> {
        return if (client.isReady) {
            runCatching {
                withContext(Dispatchers.IO) { block(client) }
            }
        } else {
            // Suspends until BillingSetupListener resumes with the setup outcome; cancelling the
            // waiting coroutine ends the client connection, so the client is no longer ready for
            // later calls.
            suspendCancellableCoroutine<Result<Unit>> { cont ->
                client.startConnection(BillingSetupListener(cont))
                cont.invokeOnCancellation { client.endConnection() }
            }.fold(
                onSuccess = {
                    runCatching {
                        withContext(Dispatchers.IO) { block(client) }
                    }
                },
                onFailure = { Result.failure(it) }
            )
        }
    }

    fun toSubscriptionOffers(result: ProductDetails): List<SubscriptionProduct> {
        // Offers are grouped by their base plan's id; a null offer list yields an empty result.
        val grouped = result.subscriptionOfferDetails?.groupBy { it.basePlanId } ?: return emptyList()
        val list = mutableListOf<SubscriptionProduct>()
        grouped.values.forEach { planVariants ->
            val basePhase = planVariants.firstOrNull { it.offerId == null }
            var trialOffer: TrialOffer? = null
            // Only the first offer that has an id is inspected: if it has no free phase,
            // trialOffer stays null even when a later offer in the same group has one.
            if (planVariants.size > 1) {
                val discountPhaseOffer = planVariants.firstOrNull { it.offerId != null }
                trialOffer = discountPhaseOffer?.let { offer ->
                    val trialPhase = offer.pricingPhases.pricingPhaseList
                        .firstOrNull { it.billingCycleCount > 0 && it.priceAmountMicros == 0L }
                    trialPhase?.let { trial ->
                        TrialOffer(
                            offerToken = offer.offerToken,
                            period = trial.billingPeriod.parsePeriod()
                        )
                    }
                }
            }
            basePhase?.let { offer ->
                val pricingPhase = offer.pricingPhases.pricingPhaseList.firstOrNull()
                // A missing phase or period falls back to TrialPeriod.NONE, and a missing price to
                // an empty currency and 0 micros.
                val period = pricingPhase?.billingPeriod?.parsePeriod() ?: TrialPeriod.NONE
                val currency = pricingPhase?.priceCurrencyCode ?: ""
                val tags = offer.offerTags
                val isBest = "recommended" in tags
                val isDefault = "default" in tags
                list.add(
                    SubscriptionProduct(
                        productId = offer.basePlanId,
                        offerToken = offer.offerToken,
                        period = period,
                        priceMicros = pricingPhase?.priceAmountMicros ?: 0L,
                        currency = currency,
                        recommended = isBest,
                        isDefault = isDefault,
                        trialOffer = trialOffer
                    )
                )
            }
        }
        // Products come out in the order in which each base plan id first appears, because groupBy
        // keeps insertion order.
        return list
    }
}
