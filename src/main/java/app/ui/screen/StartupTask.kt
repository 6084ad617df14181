package app.ui.screen

import kotlinx.coroutines.CoroutineScope

class StartupTask(private val owner: ConnectionViewModel) {

    suspend fun invoke(scope: CoroutineScope) {
        val serverSync = owner.serverSync
        // Suspends until the server sync finishes; scope is not used.
        serverSync.sync()
    }
}
