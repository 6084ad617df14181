/*
 * Selects one of three button label styles by an integer kind. Content runs with a c1_2 receiver
 * and passes a string resource, and sometimes a palette colour, to b.
 */
package app.deleteaccount

import androidx.compose.runtime.Composable
import app.resources.Res
import app.resources.textButtonLabel
import app.resources.textButtonLabelAlt
import app.ui.ColorPalette
import app.ui2.ComposeHelpers
import app.ui2.stringOf
import b0.c1_2
import k0.b

internal class ButtonComposable(
    private val kind: Int
) {

    @Composable
    fun c1_2.Content() {
        // Kinds 0 and 1 each get their own text and colour. Any other kind, including the 2 used
        // by BUTTON_LABEL, gets the caption text and no colour.
        when (kind) {
            0 -> {
                b(
                    text = Res.string.textButtonLabel.stringOf,
                    color = ColorPalette.palette11
                )
            }
            1 -> {
                b(
                    text = Res.string.textButtonLabelAlt.stringOf,
                    color = ColorPalette.palette0
                )
            }
            else -> b(text = ComposeHelpers.getCaptionFont().stringOf)
        }
    }

    companion object {
        val TEXT_BUTTON_LABEL = ButtonComposable(0)
        val TEXT_BUTTON_LABEL_ALT = ButtonComposable(1)
        val BUTTON_LABEL = ButtonComposable(2)
    }

}
