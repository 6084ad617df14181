package app.deleteaccount

import androidx.compose.foundation.layout.i
import androidx.compose.runtime.Composable
import app.resources.Res
import app.resources.deleteAccountText
import app.ui.ColorPalette
import app.ui2.stringOf
import e1.l
import k0.b
import k1.A

/**
 * Shows the account-deletion explanation text at font size 16 with the palette1 color.
 */
internal object ContentTextComposable {

    @Composable
    operator fun invoke() {
        b(
            text = Res.string.deleteAccountText.stringOf,
            modifier = l.i(),
            color = ColorPalette.palette1,
            fontSize = A(16)
        )
    }

}
