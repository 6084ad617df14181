/*
 * Renders a dismiss button as a composable lambda: kind 0 draws CloseButtonBox, and any other kind
 * draws IconBackButton, both invoking the same callback.
 */
package actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.runtime.compose
import app.ui.ButtonComponents
import app.ui2.CloseButtonBox

class DismissCallback(
    private val flags: Int,
    private val kind: Int,
    private val callback: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is ignored; IconBackButton instead gets the stored flags
        // with bit 1 set.
        when (kind) {
            0 -> composer.compose { CloseButtonBox(callback) }
            else -> ButtonComponents.IconBackButton(callback, composer, updateChangedFlags(flags or 1))
        }
    }
}
