/*
 * Sign-up result decoded with kotlinx.serialization, holding account identity, system language,
 * access and refresh tokens, status, and optional referral and welcome-trial data.
 */
package app.signup.model

import app.billing3.WelcomeTrial
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * referralCode and referralUrl have no default, so their keys must be present, though their values
 * may be null. Only welcome_trial may be absent, in which case it decodes to null.
 */
@Serializable
data class SignUpResponse(
    val id: Int,
    val uuid: String,
    val email: String,
    @SerialName("system_lang")
    val systemLang : String,
    @SerialName("access_token")
    val accessToken : String,
    @SerialName("refresh_token")
    val refreshToken : String,
    val status : String,
    @SerialName("referral_code")
    val referralCode : String?,
    @SerialName("referral_url")
    val referralUrl : String?,
    @SerialName("welcome_trial")
    val welcomeTrial: WelcomeTrial? = null
)
