/*
 * Decodes the referral reply into a balance, the list of products and the display texts.
 */
package app.referral.model

import kotlinx.serialization.Serializable

@Serializable
data class ReferralResponse(
    val balance: Int,
    val products: List<Product>,
    val texts: Texts
)
