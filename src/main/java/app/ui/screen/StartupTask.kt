/*
 * Runs one sync of the owner view model's invalidateServers each time it is invoked.
 */
package app.ui.screen

import kotlinx.coroutines.CoroutineScope

class StartupTask(private val owner: MainViewModel) {

    suspend fun invoke(scope: CoroutineScope) {
        val serverSync = owner.invalidateServers
        serverSync.sync()
    }
}
