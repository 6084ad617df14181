/*
 * Starts SaveModeLambda in a new coroutine on the given scope and returns its Job without waiting
 * for the save.
 */
package app.proxy.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LaunchSaveModeLambda(
  private val viewModel: SplitAppsViewModel,
  private val modeHolder: AppAction,
) : suspend (CoroutineScope) -> Job {
  override suspend fun invoke(scope: CoroutineScope): Job {
    // The caller can join or cancel the returned Job.
    return scope.launch {
      SaveModeLambda(
        viewModel,
        modeHolder,
      ).invoke()
    }
  }
}
