/*
 * Shows the delete-account explanation as full-width 16 sp text. Because invoke is an operator,
 * callers write ContentTextComposable() inside a composable.
 */
package app.deleteaccount

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.resources.Res
import app.resources.deleteAccountText
import app.ui.ColorPalette
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.stringResource

internal object ContentTextComposable {

    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(Res.string.deleteAccountText),
            modifier = Modifier.fillMaxWidth(),
            color = Color(ColorPalette.palette1.toULong()),
            fontSize = 16.sp
        )
    }

}
