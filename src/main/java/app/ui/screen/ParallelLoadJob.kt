package app.ui.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Starts session initialisation and the startup task together and waits for both.
 */
class ParallelLoadJob(val viewModel: ConnectionViewModel) {

    suspend fun invoke(scope: CoroutineScope) {
        (scope.async { InitializeSession(viewModel, null).invoke() } to
            scope.async { StartupTask(viewModel, null).invoke() })
            .let { awaitAll(it.first, it.second) }
    }
}
