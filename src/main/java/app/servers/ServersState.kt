/*
 * Holds the servers screen state as a mutable flow seeded from the value saved in SettingsStore.
 */
package app.servers

import app.settings.SettingsStore
import kotlinx.coroutines.flow.MutableStateFlow

class ServersState(
    val pref: SettingsStore,
) {
    /**
     * Because state reads this lazy value at once, the saved settings are read when the object is
     * built.
     */
    private val lazyState = lazy { MutableStateFlow(pref.serversState) }

    // Resolved eagerly on construction
    val state: MutableStateFlow<ServersScreenState> = lazyState.value
}
