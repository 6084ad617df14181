/*
 * A suspend function object that asks the view model's configManager to refresh, but only when
 * isPremium is true; otherwise it does nothing.
 */
package app.ui.screen

import kotlinx.coroutines.CoroutineScope

class RefreshTask(
    val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.isPremium) {
            viewModel.configManager.refresh()
        }
    }
}
