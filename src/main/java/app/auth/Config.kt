/*
 * Holds the optional welcome trial, decoded and encoded by ConfigSerializer.
 */
package app.auth

import app.billing3.WelcomeTrial
import kotlinx.serialization.Serializable

@Serializable(with = ConfigSerializer::class)
data class Config(
    val welcomeTrial: WelcomeTrial? = null,
)
