package app.billing2

import app.util.TrialPeriod

/**
 * Pairs an offer token with its trial period; each SubscriptionProduct holds one of these or null.
 */
data class TrialOffer(
    val offerToken: String,
    val period: TrialPeriod
)
