package app.onboarding

import kotlinx.coroutines.delay
import app.compose.material.y0_2

/**
 * Clears the flag 200 ms after it was set, reopening input.
 */
suspend fun HideTooltipAfterDelay(hintVisible: y0_2<Boolean>) {
    delay(200L)
    hintVisible.value = false
}
