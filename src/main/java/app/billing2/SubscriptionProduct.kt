/*
 * Holds one billable subscription option: price in micros with currency, billing period, two flags
 * and an optional trial offer.
 */
package app.billing2

import app.util.TrialPeriod

data class SubscriptionProduct(
    val productId: String,
    val offerToken: String,
    val period: TrialPeriod,
    val priceMicros: Long,
    val currency: String,
    val recommended: Boolean,
    val isDefault: Boolean,
    val trialOffer: TrialOffer?
)
