package app.onboarding

import analytics.AnalyticsTracker
import app.settings.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.compose.material.y0_2
import app.ui3.a_2
import app.ui3.b_2
import app.ui3.c_2
import w7.f0_2

/**
 * Key callback for the tour: returns true when it consumed a previous/next key, false otherwise.
 */
class TutorialKeyHandler(
    val progressState: y0_2<Float>,
    val scope: CoroutineScope,
    val tracker: AnalyticsTracker,
    val controller: f0_2,
    val prefs: SettingsStore,
    val busy: y0_2<Boolean>,
    val pageIndex: y0_2<Int>
) : (b_2) -> Boolean {
    override fun invoke(event: b_2): Boolean {
        val nativeEvent = event.a
        // While busy, keys are ignored and not consumed, so repeats within 200 ms cannot skip
        // pages.
        if (busy.value) return false

        val code = c_2.t(nativeEvent)
        val isPrev = a_2.a(code, a_2.e)

        if (isPrev) {
            // Clamped at 0; pressing previous on the first page still resets progress and sets
            // busy.
            pageIndex.value = (pageIndex.value - 1).coerceAtLeast(0)
            progressState.value = 0f
            busy.value = true
            scope.launch { HideTooltipAfterDelay(busy) }
            return true
        }

        val isNext = a_2.a(code, a_2.f)

        if (isNext) {
            // Pages are 0..2; next on page 2 closes the tour and logs Close_WelcomeTour_2.
            if (pageIndex.value + 1 < 3) {
                pageIndex.value = (pageIndex.value + 1).coerceAtMost(2)
                progressState.value = 0f
            } else {
                val action = "Close_WelcomeTour_${pageIndex.value}"
                tracker.logEventSimple(action)
                controller.n()
                c_2.B(prefs, "onboarding_is_viewed", true)
            }
            // Set on both paths so the close key also starts the 200 ms lockout.
            busy.value = true
            scope.launch { HideHintAfterDelay(busy) }
            return true
        }

        return false
    }
}
