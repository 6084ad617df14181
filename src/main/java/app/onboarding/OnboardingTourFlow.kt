package app.onboarding

import analytics.AnalyticsTracker
import app.settings.SettingsStore
import app.compose.material.y0_2
import w1.i0_2
import w7.f0_2
import z.i3_2

/**
 * Hands the pointer scope and the shared onboarding state to i3_2.d together with an AccountEvent
 * built from the same values.
 */
suspend fun OnboardingTourFlow(
    pointerScope: i0_2,
    progress: y0_2<Float>,
    tracker: AnalyticsTracker,
    controller: f0_2,
    prefs: SettingsStore,
    visible: y0_2<Boolean>
) {
    i3_2.d(pointerScope, AccountEvent(pointerScope, progress, tracker, controller, prefs, visible))
}
