package app.onboarding

import kotlinx.coroutines.delay
import app.compose.material.y0_2

/**
 * Same 200 ms reset as HideTooltipAfterDelay, launched after a forward step.
 */
suspend fun HideHintAfterDelay(hintVisible: y0_2<Boolean>) {
    delay(200L)
    hintVisible.value = false
}
