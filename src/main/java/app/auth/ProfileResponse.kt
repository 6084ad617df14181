/*
 * Profile data decoded through a custom serializer; referral fields are nullable and welcomeTrial
 * defaults to null.
 */
package app.auth

import app.billing3.WelcomeTrial
import kotlinx.serialization.Serializable

@Serializable(with = ProfileResponseSerializer::class)
data class ProfileResponse(
    val uuid: String,
    val lang: String,
    val status: String,
    val referralCode: String?,
    val referralUrl: String?,
    val welcomeTrial: WelcomeTrial? = null
)
