/*
 * Reads the epoch milliseconds stored under connected_at_utc in the owner's pref and returns a
 * copy of the state with connectedAt set; a missing value gives the epoch itself.
 */
package app.ui.screen

import app.prefs.PrefValues
import kotlinx.datetime.Instant

class ConnectedAtSuspendLambda(val owner: MainViewModel) : suspend (MainState) -> MainState {

    override suspend fun invoke(uiState: MainState): MainState {
        val connectedAtMs = PrefValues.getLong(owner.pref, "connected_at_utc")

        val value = if (connectedAtMs != null) {
            connectedAtMs.toLong()
        } else {
            0L
        }

        return uiState.copy(
            connectedAt = Instant.fromEpochMilliseconds(value)
        )
    }
}
