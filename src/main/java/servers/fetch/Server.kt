/*
 * Serializable record for one server entry; port is held as text, and SerialName fixes the
 * serialized type name.
 */
package servers.fetch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.mirevex.argusvpn.feature.servers.data.Server")
data class Server(
    val id: Int,
    val entrypoint: String,
    val port: String,
    val country: String,
    val protocol: String,
    val type: String,
)
