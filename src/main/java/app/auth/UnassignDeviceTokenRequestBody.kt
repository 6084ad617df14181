/*
 * Request body carrying a device token, serialized under a fixed fully qualified name.
 */
package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.mirevex.argusvpn.feature.client.data.UnassignDeviceTokenRequestBody")
data class UnassignDeviceTokenRequestBody(val token: String)
