/*
 * Runs the main screen's start-up sequence: it opens onboarding when it has not been viewed,
 * clears loading, logs the home screen, loads config and the planet video, and may then offer the
 * rate dialog.
 */
package app.ui.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.device.getPlatform

class OnboardingFlowRunner(
    val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val onBoardingViewed = viewModel.pref.getBoolean("onboarding_is_viewed", false)
        if (!onBoardingViewed) {
            viewModel.sendEffect { NavigateToOnboarding }
            // Waits 500 ms after the onboarding effect before resetting state; this pause is
            // skipped when onboarding was already viewed.
            delay(500L)
        }
        viewModel.updateState(ResetStateReducer())
        viewModel.trackEvent("Home_Screen")
        // The connect button's animation and the planet video are loaded with the first load.
        LoadConfigCoroutine(viewModel).invoke()
        PlanetVideoLoader(viewModel).load()
        getPlatform()
        // Only returning users whose state is no longer loading after the loads above are offered
        // the rate dialog.
        if (!viewModel.state.value.loading && onBoardingViewed) {
            viewModel.showRateDialogIfNeeded()
        }
    }
}
