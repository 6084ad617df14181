package app.ui

import app.onboarding2.OnboardingViewModel
import org.koin.core.context.GlobalContext

/** The settings screen's view model (OnboardingViewModel), built by its Koin definition. */
fun SettingsViewModel(): OnboardingViewModel = GlobalContext.get().get()
