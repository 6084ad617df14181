package app.ui.screen

// Refreshes the state's timestamp once a second, forever
internal suspend fun PeriodicUpdater(viewModel: MainViewModel) {

    while (true) {
        viewModel.updateState { LastSeenUpdater(it) }
        // The delay comes after the update, so the first stamp is immediate. The loop ends only
        // when the coroutine is cancelled.
        kotlinx.coroutines.delay(1000L)
    }
}
