/*
 * Serializable request body pairing a device token with its type, language and an optional push
 * provider, written under key push_type.
 */
package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import push.PushProvider

@Serializable
@SerialName("com.mirevex.argusvpn.feature.client.data.AssignDeviceTokenRequestBody")
internal data class AssignDeviceTokenRequestBody(
    val token: String,
    val type: String,
    val lang: String,
    @SerialName("push_type")
    val pushType: PushProvider?
)
