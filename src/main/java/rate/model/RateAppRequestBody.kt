/*
 * Serializable app rating: three integer scores plus device details.
 */
package rate.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps deviceModel and appVersion to snake_case keys; only description has a default.
 */
@Serializable
data class RateAppRequestBody(
    val speed: Int,
    val stability: Int,
    val usability: Int,
    val description: String = "",
    @SerialName("device_model") val deviceModel: String,
    val os: String,
    @SerialName("app_version") val appVersion: String
)
