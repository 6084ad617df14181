package app.ui.screen

import androidx.lifecycle.viewModelScope
import app.ui.navigation.selectedServer
import vpn.VpnStatus as ConnectionState
import kotlinx.coroutines.launch

/** Handles a connection-state change: stores it, stops the jobs on disconnect, and on connect restarts the timer and logs the selected location. */
suspend fun MainViewModel.handleConnectionState(connectionState: ConnectionState) {
    updateState { it.copy(vpnStatus = connectionState) }
    // Only a full disconnect cancels the timer and status jobs; other non-connected states keep
    // them running and just return after the state is stored.
    if (connectionState != ConnectionState.Connected) {
        if (connectionState == ConnectionState.Disconnected) {
            job?.cancel()
            networkCheckJob?.cancel()
        }
        return
    }
    updateState(ConnectedAtSuspendLambda(this))
    // The previous timer is cancelled before a new one starts, so repeated Connected events never
    // leave two timers counting.
    job?.cancel()
    job = viewModelScope.launch { PeriodicUpdater(this@handleConnectionState) }
    val selectedServer = selectedServer(state.value)
    // Logs "None" when the server list is still loading or no server matches the selected id.
    val location = selectedServer?.country ?: "None"
    analyticsService.logEvent("Connection_Succeeded", mapOf("Location" to location))
    sendEvent(ConnectionSucceededEvent)
}
