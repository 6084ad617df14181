/*
 * Holds one product from the referral reply, mapping snake_case JSON keys onto these properties
 * through SerialName.
 */
package app.referral.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Product(
    @SerialName("available_to_redeem")
    val availableToRedeem: Boolean,
    val id: Int,
    val name: String,
    @SerialName("referral_points_price")
    val referralPointsPrice: Int
)
