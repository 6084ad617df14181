/*
 * Serializable payload that pairs a string-keyed disclaimer map with the server list.
 */
package servers.fetch

import kotlinx.serialization.Serializable

@Serializable
data class ServersResponse(
    val disclaimer: Map<String, String>,
    val servers: List<Server>
)
