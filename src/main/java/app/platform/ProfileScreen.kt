package app.platform

import androidx.compose.runtime.Composable

/**
 * What the header's logo taps open. Its body is not in the tree, and the header gives it nothing
 * to open a screen with (no navigation controller), so it shows nothing.
 */
object ProfileScreen {
    /**
     * Takes no arguments and draws nothing, so calling it has no effect.
     */
    @Composable
    fun show() {
    }
}
