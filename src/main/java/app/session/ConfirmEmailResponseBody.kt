/*
 * Serializable pairing of an email with a numeric code, under a serial name fixed apart from the
 * Kotlin package.
 */
package app.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.mirevex.argusvpn.feature.confirm_email.ConfirmEmailResponseBody")
data class ConfirmEmailResponseBody(
    val email: String,
    val code: Int
)
