/*
 * Sign-up request payload for kotlinx.serialization. repeatPassword and referralCode use
 * snake_case JSON keys, and the other fields keep their property names.
 */
package app.signup.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignUpRequestBody(
    val email : String,
    val password : String,
    @SerialName("repeat_password")
    val repeatPassword : String,
    val country : String,
    @SerialName("referral_code")
    val referralCode : String
)
