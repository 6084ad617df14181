package app.ui.screen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Waits briefly, then continues the startup work on the main thread
internal suspend fun StartupLauncher(viewModel: MainViewModel) {
    kotlinx.coroutines.delay(300L)
    // The callback runs only after the 300 ms delay has passed. If the coroutine is cancelled
    // first, it never runs.
    withContext(Dispatchers.Main) {
        viewModel.onStartupDelayElapsed()
    }
}
