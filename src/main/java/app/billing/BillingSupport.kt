package app.billing

import app.billing2.SubscriptionProduct
import app.billing2.TrialOffer
import app.ui2.ComposeHelpers
import app.util.TrialPeriod
import com.android.billingclient.api.b_2
import com.android.billingclient.api.j
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object BillingSupport {
    // Connects the client first when it is not ready, then runs the action on the IO dispatcher.
    suspend fun runBillingAction(
        client: b_2,
        block: suspend (b_2) -> Any?
    ): Result<Any?> {
        // When the client already reports ready, the setup handshake is skipped and the action
        // runs straight away.
        return if (client.b()) {
            // Any exception thrown by the action is returned as a failed Result instead of being
            // rethrown.
            runCatching {
                withContext(Dispatchers.IO) { block(client) }
            }
        } else {
            // Suspends until the setup listener resumes the continuation with a success or failure
            // Result.
            suspendCancellableCoroutine<Result<Any>> { cont ->
                client.e(BillingSetupListener(cont))
                // If the caller is cancelled while setup is pending, the client connection is
                // closed.
                cont.invokeOnCancellation { client.c() }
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

    fun toSubscriptionOffers(result: j): List<SubscriptionProduct> {
        // Product details are grouped by product id; a null detail list yields an empty result.
        val grouped = result.h?.groupBy { it.a } ?: return emptyList()
        val list = mutableListOf<SubscriptionProduct>()
        grouped.values.forEach { planVariants ->
            val basePhase = planVariants.firstOrNull { it.b == null }
            var trialOffer: TrialOffer? = null
            // A discount offer is only looked for when the group holds more than one variant.
            if (planVariants.size > 1) {
                val discountPhaseOffer = planVariants.firstOrNull { it.b != null }
                trialOffer = discountPhaseOffer?.let { offer ->
                    val trialPhase = offer.d.a
                        .firstOrNull { it.d > 0 && it.a == 0L }
                    trialPhase?.let { trial ->
                        TrialOffer(
                            offerToken = offer.c,
                            trialPeriod = ComposeHelpers.parsePeriod(trial.c)
                        )
                    }
                }
            }
            // Groups with no base variant add nothing, even when they carry a trial offer.
            basePhase?.let { offer ->
                val pricingPhase = offer.d.a.firstOrNull()
                // A missing phase or period falls back to TrialPeriod.NONE, and a missing price to
                // an empty string and 0 micros.
                val period = pricingPhase?.c?.let { ComposeHelpers.parsePeriod(it) } ?: TrialPeriod.NONE
                val formattedPrice = pricingPhase?.b ?: ""
                val tags = offer.e
                // Tags are matched exactly, so "Recommended" would not mark the product as best
                // value.
                val isBest = "recommended" in tags
                val isDefault = "default" in tags
                list.add(
                    SubscriptionProduct(
                        productId = offer.a,
                        offerToken = offer.c,
                        monthlyPeriod = period,
                        priceMicros = pricingPhase?.a ?: 0L,
                        formattedPrice = formattedPrice,
                        isBestValue = isBest,
                        isDefault = isDefault,
                        introductoryOffer = trialOffer
                    )
                )
            }
        }
        return list
    }
}
