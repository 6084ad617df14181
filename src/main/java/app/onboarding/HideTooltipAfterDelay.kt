/*
 * Suspends for 200 ms, then sets hintVisible to false.
 */
package app.onboarding

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

suspend fun HideTooltipAfterDelay(hintVisible: MutableState<Boolean>) {
    delay(200L)
    hintVisible.value = false
}
