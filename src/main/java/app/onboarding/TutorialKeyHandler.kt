/*
 * Handles left and right key presses on a three-page tour. Left moves back one page. Right moves
 * forward, or from the last page logs a close event, leaves the screen and stores the viewed flag.
 * Either key sets busy and launches a 200 ms coroutine that clears it; until then every key is
 * ignored.
 */
package app.onboarding

import analytics.AnalyticsTracker
import app.settings.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.navigation.NavHostController
import app.prefs.PrefValues

class TutorialKeyHandler(
    val progressState: MutableState<Float>,
    val scope: CoroutineScope,
    val tracker: AnalyticsTracker,
    val controller: NavHostController,
    val prefs: SettingsStore,
    val busy: MutableState<Boolean>,
    val pageIndex: MutableState<Int>
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // While busy, returns false so the event is not consumed.
        if (busy.value) return false

        val code = event.key
        val isPrev = code == Key.DirectionLeft

        if (isPrev) {
            // At page 0 the index stays 0, but progress is still reset and busy is still set.
            pageIndex.value = (pageIndex.value - 1).coerceAtLeast(0)
            progressState.value = 0f
            busy.value = true
            scope.launch { HideTooltipAfterDelay(busy) }
            return true
        }

        val isNext = code == Key.DirectionRight

        if (isNext) {
            if (pageIndex.value + 1 < 3) {
                pageIndex.value = (pageIndex.value + 1).coerceAtMost(2)
                progressState.value = 0f
            } else {
                // Example: from page 2, 2 + 1 = 3 fails the check above, so this logs
                // Close_WelcomeTour_2.
                val action = "Close_WelcomeTour_${pageIndex.value}"
                tracker.logEventSimple(action)
                controller.navigateUp()
                PrefValues.putBoolean(prefs, "onboarding_is_viewed", true)
            }
            busy.value = true
            scope.launch { HideHintAfterDelay(busy) }
            return true
        }

        return false
    }
}
