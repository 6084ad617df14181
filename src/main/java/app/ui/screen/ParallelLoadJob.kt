/*
 * Starts InitializeSession and StartupTask as two concurrent async children of the given scope,
 * then suspends until both finish; awaitAll rethrows a failure from either.
 */
package app.ui.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ParallelLoadJob(val viewModel: MainViewModel) {

    suspend fun invoke(scope: CoroutineScope) {
        (scope.async { InitializeSession(viewModel).invoke(this) } to
            scope.async { StartupTask(viewModel).invoke(this) })
            .let { awaitAll(it.first, it.second) }
    }
}
