package app.billing3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No server list stored yet. Keep this serial name stable, because it identifies this type in
 * encoded data.
 */
@Serializable
@SerialName("com.mirevex.argusvpn.model.Servers.Empty")
data object ServersEmpty : ServersPayload
