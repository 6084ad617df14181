package screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** What a screen's top bar and body share: whether the body is scrolled under the bar. */
class ScreenState {
    /**
     * This is Compose state, so the top bar recomposes when the body changes it.
     */
    var scrolled by mutableStateOf(false)
}
