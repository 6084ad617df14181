/*
 * Request body that sends the chosen product as the JSON key product_id.
 */
package app.referral.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferralRequestBody(
    @SerialName("product_id")
    val productId: Int
)
