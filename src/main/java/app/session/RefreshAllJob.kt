/*
 * Runs the subscription and server syncs concurrently in the caller's scope and suspends until
 * both finish. If either of them fails, awaitAll fails as well.
 */
package app.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import subscription.data.SubscriptionSyncer

class RefreshAllJob(
    private val viewModel: SessionViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        awaitAll(
            scope.async { (viewModel.invalidateSubscription as SubscriptionSyncer).sync() },
            scope.async { viewModel.invalidateServers.sync() },
        )
    }
}
