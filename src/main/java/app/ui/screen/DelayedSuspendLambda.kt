/*
 * Suspends for one second when owner.isPremium is true, and otherwise returns without suspending.
 */
package app.ui.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedSuspendLambda(val owner: MainViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (owner.isPremium) {
            delay(1000L)
        }
    }
}
