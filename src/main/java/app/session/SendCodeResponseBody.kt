/*
 * Serializable body holding only an email, under a fixed serial name.
 */
package app.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.mirevex.argusvpn.feature.confirm_email.SendCodeResponseBody")
data class SendCodeResponseBody(
    val email: String
)
