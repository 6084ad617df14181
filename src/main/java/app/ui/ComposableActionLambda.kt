/*
 * Holds a text and a click action and, when invoked in composition, passes them to one of four
 * composables chosen by kind.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.ui2.ComposeHelpers
import yg.SwitchComponent

class ComposableActionLambda(
    private val changed: Int,
    private val text: String?,
    private val action: () -> Unit,
    private val kind: Int,
) {
    // kind picks the composable to show; only kind 1 accepts a null text.
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> SwitchComponent.MessageDialog(
                text!!,
                action,
            )
            1 -> SwitchComponent.ActionButton(
                text,
                action,
            )
            2 -> FormButtons.LabelButton(
                text!!,
                action,
            )
            else -> ComposeHelpers.TextButton(
                text!!,
                action,
            )
        }
    }
}
