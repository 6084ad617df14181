package app.state

import app.servers.ServersScreenState
import app.servers.ServersState
import app.servers.serversState

/**
 * Saves the updated servers state before emitting it, so observers see a value already saved.
 */
fun updateState(serversState: ServersState, update: ServersScreenState.() -> ServersScreenState) {
    // A throwing update leaves both the saved pref and the state unchanged.
    val state = serversState.state.value.update()
    serversState.pref.serversState = state
    serversState.state.value = state
}
