package actions

import androidx.compose.runtime.Composable
import app.ui.IconBackButton
import app.ui2.CloseButtonBox

class DismissCallback(
    private val flags: Int,
    private val kind: Int,
    private val callback: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Only kind 0 renders a dismiss dialog; every other value renders a back button.
        when (kind) {
            0 -> CloseButtonBox(callback)
            else -> IconBackButton(callback)
        }
    }
}
