package app.ui.screen

import kotlinx.coroutines.coroutineScope

/**
 * The main screen's initial load, which the init's [ScreenViewModel] event runs through
 * [BackgroundTask] on the Default pool.
 */
internal suspend fun MainViewModel.launch() = coroutineScope { OnboardingFlowRunner(this@launch).invoke(this) }

/** Once [StartupLauncher]'s delay has passed, the start-up continues with the initial load. */
internal fun MainViewModel.onStartupDelayElapsed() = sendEvent(ScreenViewModel)
