package app.billing3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable server list with an optional selection and config string; as a ServersPayload, its
 * SerialName serves as the type name in polymorphic output.
 */
@Serializable
@SerialName("com.mirevex.argusvpn.model.Servers.Data")
data class ServersData(
    @SerialName("disclaimers") val disclaimers: Map<String, String>,
    @SerialName("servers") val servers: List<ServerInfo>,
    @SerialName("selectedServerId") val selectedServerId: Int?,
    @SerialName("xconfig") val xconfig: String?
) : ServersPayload {
    /**
     * Labels output Data and lists all four fields, nesting each entry's ServerInfo.toString text.
     */
    override fun toString(): String =
        "Data(disclaimers=$disclaimers, servers=$servers, selectedServerId=$selectedServerId, xconfig=$xconfig)"
}
