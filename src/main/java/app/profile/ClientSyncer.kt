/*
 * Keeps the latest Config returned by syncSettings. refresh makes the call outside the mutex and
 * locks only the store, and a failed result is stored as null.
 */
package app.profile

import app.auth.Config
import app.auth.PushApi
import app.settings.SettingsStore
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ClientSyncer(
    pref: SettingsStore,
    private val clientRepository: PushApi
) {
    var current: Config? = null
    private val mutex = Mutex()

    suspend fun refresh() {
        val result = clientRepository.syncSettings().getOrNull()
        mutex.withLock {
            current = result
        }
    }
}
