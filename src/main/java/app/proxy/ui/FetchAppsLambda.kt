/*
 * Loads installed apps through the view model's repository and returns that Result as is; the
 * scope goes unused.
 */
package app.proxy.ui

import kotlinx.coroutines.CoroutineScope

class FetchAppsLambda(private val viewModel: SplitAppsViewModel) : suspend (CoroutineScope) -> Result<List<AppModel>> {
    override suspend fun invoke(scope: CoroutineScope): Result<List<AppModel>> = viewModel.splitAppsRepository.loadInstalledApps()
}
