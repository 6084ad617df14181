/*
 * Display texts in the referral reply; no field has a default, so decoding fails if any key is
 * absent.
 */
package app.referral.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Texts(
    @SerialName("additional_condition")
    val additionalCondition: String,
    @SerialName("share_description")
    val shareDescription: String,
    val tariff: String
)
