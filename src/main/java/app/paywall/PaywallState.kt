package app.paywall

/** The referral-code screen: the code as typed so far and whether its submission is running. */
data class PaywallState(
    val currentProductId: String,
    val loading: Boolean,
)
