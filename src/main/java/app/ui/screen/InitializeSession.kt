package app.ui.screen

import kotlinx.coroutines.CoroutineScope

class InitializeSession(private val owner: ConnectionViewModel) {

    suspend fun invoke(scope: CoroutineScope) {
        val profileSyncer = owner.subscriptionSyncer
        // Suspends until the sync finishes; scope is not used.
        profileSyncer.sync()
    }
}
