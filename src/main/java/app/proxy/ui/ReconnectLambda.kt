/*
 * When the current state has showSearch set, requests focus on the FocusRequester and scrolls the
 * ScrollState back to offset zero.
 */
package app.proxy.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

class ReconnectLambda(
    private val restartableEffect: FocusRequester,
    private val state: ScrollState,
    private val showSearch: State<SplitAppsState>,
) {
    suspend fun invoke() {
        if (showSearch.value.showSearch) {
            restartableEffect.requestFocus()
            // The negated current offset makes scrollBy land at 0: an offset of 240 scrolls by
            // -240.
            val delayMillis = 0 - state.value
            state.scrollBy(delayMillis.toFloat())
        }
    }
}
