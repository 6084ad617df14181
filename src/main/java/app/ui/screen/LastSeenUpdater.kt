package app.ui.screen

// Stamps the state with the current time
internal suspend fun LastSeenUpdater(state: MainState): MainState = state.copy(
    now = kotlinx.datetime.Clock.System.now()
)
