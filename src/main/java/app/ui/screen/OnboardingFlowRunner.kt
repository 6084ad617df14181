package app.ui.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import screens.HomeComponents
import storage.Preferences

class OnboardingFlowRunner(
    val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Onboarding counts as unseen until the preference is stored; a missing key reads as
        // false.
        val onBoardingViewed = Preferences.getBoolean(viewModel.preferences, "onboarding_is_viewed", false)
        if (!onBoardingViewed) {
            viewModel.handleEvent(OnboardingCheckAction())
            // The 500 ms pause gives the onboarding check time to act before loading is reset.
            delay(500L)
        }
        viewModel.updateState(ResetStateReducer())
        MainViewModel.trackEvent(viewModel, "Home_Screen")
        HomeComponents.getPlatform()
        // The rate dialog is only considered once onboarding was already seen and loading is off,
        // so it never competes with onboarding on first launch.
        if (!viewModel.state.value.loading && onBoardingViewed) {
            MainViewModel.checkRateDialog(viewModel)
        }
    }
}
