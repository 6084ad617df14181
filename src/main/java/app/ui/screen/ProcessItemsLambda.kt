package app.ui.screen

import app.billing3.ServerInfo
import app.servers.ServersScreenState

/**
 * Copies the stored servers, their disclaimers and the selection into the main state; with no
 * selection yet, the first server is the selected one.
 */
class ProcessItemsLambda(val owner: MainViewModel) : suspend (ServersScreenState) -> Unit {
    override suspend fun invoke(serversState: ServersScreenState) {
        val response = serversState.serversResponse
        // A null response, or one with no servers, leaves the list empty; then only a stored
        // selectedServerId sets the selection.
        val servers = response?.servers?.map { ServerInfo(it.id, it.entrypoint, it.port, it.country, it.protocol) } ?: emptyList()
        // Servers, disclaimers and selection are set in one update, so they always come from the
        // same response.
        owner.updateState {
            it.copy(
                servers = servers,
                disclaimers = response?.disclaimer ?: emptyMap(),
                selectedServerId = serversState.selectedServerId ?: servers.firstOrNull()?.id,
            )
        }
    }
}
