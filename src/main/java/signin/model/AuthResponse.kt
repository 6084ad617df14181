/*
 * Sign-in response decoded from JSON, where snake_case keys map to camelCase properties through
 * @SerialName.
 */
package signin.model

import app.billing3.WelcomeTrial
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The three referral fields may hold null. Only welcomeTrial has a default, so a response without
 * the welcome_trial key still decodes, with that property set to null.
 */
@Serializable
data class AuthResponse(
  val id: Int,
  val uuid: String,
  val email: String,
  @SerialName("system_lang")
  val systemLang: String,
  @SerialName("access_token")
  val accessToken: String,
  @SerialName("refresh_token")
  val refreshToken: String,
  val status: String,
  @SerialName("referral_code")
  val referralCode: String?,
  @SerialName("referral_url")
  val referralUrl: String?,
  @SerialName("assign_referral_available")
  val referralAvailable: Boolean?,
  @SerialName("welcome_trial")
  val welcomeTrial: WelcomeTrial? = null,
)
