package actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.runtime.compose
import app.ui2.CloseButtonBox

/**
 * The buttons of the dialog that MessageCollector kind 1 shows (their body is not in the tree):
 * one close button that clears [dialogState]. Kind 6 is the only one the tree names.
 */
class ScreenLambda(
    private val dialogState: MutableState<Any?>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Closing sets dialogState to null, which hides the dialog that reads it.
        composer.compose { CloseButtonBox { dialogState.value = null } }
    }
}
