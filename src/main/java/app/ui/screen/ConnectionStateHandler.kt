package app.ui.screen

import androidx.lifecycle.viewModelScope
import app.data.currentState
import app.servers.ServersState
import app.state.ConnectionState
import kotlinx.coroutines.launch

/** Handles a connection-state change: stores it, stops the jobs on disconnect, and on connect restarts the timer and logs the selected location. */
suspend fun ConnectionViewModel.handleConnectionState(connectionState: ConnectionState) {
    updateState { it.copy(connectionState = connectionState) }
    // Only a full disconnect cancels the timer and status jobs; other non-connected states keep
    // them running and just return after the state is stored.
    if (connectionState != ConnectionState.Connected) {
        if (connectionState == ConnectionState.Disconnected) {
            timerJob?.cancel()
            statusJob?.cancel()
        }
        return
    }
    updateState { withConnectedServer(it) }
    // The previous timer is cancelled before a new one starts, so repeated Connected events never
    // leave two timers counting.
    timerJob?.cancel()
    timerJob = viewModelScope.launch { trackConnectionTime() }
    val selectedServer = when (val serversState = serversRepository.currentState) {
        is ServersState.Loaded -> serversState.servers.firstOrNull { it.id == serversState.selectedId }
        is ServersState.Loading -> null
    }
    // Logs "None" when the server list is still loading or no server matches the selected id.
    val location = selectedServer?.location ?: "None"
    analytics.logEvent("Connection_Succeeded", mapOf("Location" to location))
    sendEvent(ConnectionSucceededEvent)
}
