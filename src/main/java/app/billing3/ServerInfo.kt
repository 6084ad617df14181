package app.billing3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable record for one server entry; the class-level SerialName replaces the class name in
 * serialized type information, and port stays a string.
 */
@Serializable
@SerialName("com.mirevex.argusvpn.model.Server")
data class ServerInfo(
    @SerialName("id") val id: Int,
    @SerialName("entrypoint") val entrypoint: String,
    @SerialName("port") val port: String,
    @SerialName("country") val country: String,
    @SerialName("protocol") val protocol: String
) {
    /**
     * Prints all five fields under the label Server, not the class name.
     */
    override fun toString(): String =
        "Server(id=$id, entrypoint=$entrypoint, port=$port, country=$country, protocol=$protocol)"
}
