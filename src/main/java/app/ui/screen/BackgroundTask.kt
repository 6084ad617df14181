/*
 * Runs viewModel.launch on the Default dispatcher and suspends until it finishes.
 */
package app.ui.screen

internal suspend fun BackgroundTask(viewModel: MainViewModel) {

    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Default) {
        viewModel.launch()
    }
}
