package app.servers

import app.settings.SettingsStore
import app.settings.ignoreUnknownKeysConfig
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import servers.fetch.ServersResponse

/**
 * The last fetched servers and xconfig; each is null until its fetch succeeds. The selected
 * server's id is null until the user picks one.
 */
@Serializable
data class ServersScreenState(
    val serversResponse: ServersResponse? = null,
    val config: String? = null,
    val selectedServerId: Int? = null,
)

/**
 * The servers state as saved in the settings, so the last list is there on the next start.
 */
var SettingsStore.serversState: ServersScreenState
    get() = getString("servers_state")?.let {
        // The default state is used only when the key is absent. A stored string that fails to
        // decode throws here instead of falling back.
        Json(builderAction = ignoreUnknownKeysConfig).decodeFromString<ServersScreenState>(it)
    } ?: ServersScreenState()
    set(value) = putString("servers_state", Json.encodeToString(ServersScreenState.serializer(), value))
