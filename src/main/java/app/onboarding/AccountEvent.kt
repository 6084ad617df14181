package app.onboarding

import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.navigation.NavHostController
import app.prefs.PrefValues
import app.settings.SettingsStore

/**
 * Tap handler of the tour (the one OnboardingTourFlow hands to the tap detector): a tap on the
 * left half goes back a step, a tap on the right half goes forward, and forward on the last step
 * closes the tour, as the tour's left and right keys do (TutorialKeyHandler).
 */
class AccountEvent(
    private val pointerScope: PointerInputScope,
    private val progress: MutableState<Float>,
    private val tracker: AnalyticsTracker,
    private val controller: NavHostController,
    private val prefs: SettingsStore,
    private val stepIndex: MutableState<Int>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // The half is split in pixels with integer division, so with width 1081 the midpoint is
        // 540, and a tap at exactly 540.0 goes forward.
        if (offset.x < pointerScope.size.width / 2) {
            // Back on step 0 stays on step 0 but still restarts the step's progress.
            stepIndex.value = (stepIndex.value - 1).coerceAtLeast(0)
            progress.value = 0f
        } else if (stepIndex.value + 1 < 3) {
            stepIndex.value = (stepIndex.value + 1).coerceAtMost(2)
            progress.value = 0f
        } else {
            // This branch is reached only when stepIndex + 1 >= 3, so the logged name ends in the
            // last step's index.
            tracker.logEventSimple("Close_WelcomeTour_${stepIndex.value}")
            controller.navigateUp()
            // The viewed flag is written only on this path, not when the tour is left any other
            // way.
            PrefValues.putBoolean(prefs, "onboarding_is_viewed", true)
        }
    }
}
