package app.onboarding

import analytics.AnalyticsTracker
import app.settings.SettingsStore
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.navigation.NavHostController

/**
 * Hands the pointer scope and the shared onboarding state to the tap detector together with an
 * AccountEvent built from the same values; visible is the tour's step index.
 */
suspend fun OnboardingTourFlow(
    pointerScope: PointerInputScope,
    progress: MutableState<Float>,
    tracker: AnalyticsTracker,
    controller: NavHostController,
    prefs: SettingsStore,
    visible: MutableState<Int>
) {
    pointerScope.detectTapGestures(onTap = AccountEvent(pointerScope, progress, tracker, controller, prefs, visible))
}
