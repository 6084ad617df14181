package app.ui.navigation

import app.billing2.SwitchFunction
import app.billing3.ServerInfo
import app.billing3.ServersData
import app.billing3.ServersEmpty
import app.billing3.ServersPayload
import app.servers.ServersScreenState

/** Fills the entry's URL template with the selected server's host and port. */
fun buildEntrypointUrl(entry: ServersPayload): String? {
    return when (entry) {
        is ServersData -> findSelectedEntry(entry)?.let { server ->
            entry.xconfig
                ?.replace(
                    "{{entrypoint}}", server.entrypoint
                        .replace("https://", "")
                        .replace("http://", "")
                )
                ?.replace("{{port}}", server.port)
        }
        is ServersEmpty -> null
    }
}

/**
 * Returns null when no server id matches the selected id. If several match, the first one
 * wins.
 */
fun findSelectedEntry(entry: ServersPayload): ServerInfo? =
    when (entry) {
        is ServersData -> entry.servers.find {
            // Ids are compared with ==, against the payload's own selectedServerId.
            it.id == entry.selectedServerId
        }
        is ServersEmpty -> null
    }

/**
 * The stored servers as the payload that [buildEntrypointUrl] fills from, merged by SwitchFunction
 * 9: the chosen server while it is still listed, else the first.
 */
fun serversPayload(state: ServersScreenState): ServersPayload =
    SwitchFunction(9, state.serversResponse, state.config)
        .invoke(ServersData(emptyMap(), emptyList(), state.selectedServerId, null)) as ServersPayload
