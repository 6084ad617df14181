package app.ui.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.billing3.ServerInfo
import widgets.ServerRows

/**
 * One list item per server (ScreenLambda kind 0 in source form). The server list is read once per
 * call, so the item count and the list given to the items come from the same snapshot.
 */
fun LazyListScope.serverItems(state: State<MainState>, viewModel: MainViewModel, onClick: () -> Unit) {
    val servers = state.value.servers
    // No keys, so items are identified by position.
    items(servers.size) { index -> ServerItemContent(servers, viewModel, onClick, state, index) }
}

/**
 * The server at [index] as a row; a tap selects it and then calls [onClick]. The chosen server's
 * row is shown disabled.
 */
@Composable
fun ServerItemContent(servers: List<ServerInfo>, viewModel: MainViewModel, onClick: () -> Unit, state: State<MainState>, index: Int) {
    // index runs below servers.size of this same list, so it is always in range.
    val server = servers[index]
    // The last argument is the row's enabled flag, false only for the selected server; reading
    // state here recomposes the row when the selection changes.
    @Suppress("UNCHECKED_CAST")
    ServerRows.ServerRow(
        Modifier.fillMaxWidth(),
        server.country,
        server.protocol,
        SelectServerAction(viewModel, server, onClick) as () -> Unit,
        server.id != state.value.selectedServerId,
    )
}
