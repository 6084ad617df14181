/*
 * Runs one sync of the owner view model's invalidateSubscription each time it is invoked.
 */
package app.ui.screen

import kotlinx.coroutines.CoroutineScope

class InitializeSession(private val owner: MainViewModel) {

    suspend fun invoke(scope: CoroutineScope) {
        val profileSyncer = owner.invalidateSubscription
        profileSyncer.sync()
    }
}
