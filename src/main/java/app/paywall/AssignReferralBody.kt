package app.paywall

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The body of POST /clients/assign-referral: the referral code that the user entered. */
@Serializable
data class AssignReferralBody(
    @SerialName("referral_code")
    val referralCode: String,
)
