/*
 * Provides a dialog-style text button: transparent and without elevation, placed at the
 * bottom-right of a full-width box with 10 dp end and bottom padding. Its default label comes from
 * a lazily resolved string resource.
 */
package app.util3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.resources.LazyRegistry
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * The dialogs' default button label, string reset_password_ok (string ok has only a Russian entry,
 * so it could not be read in any other language).
 */
fun defaultActionLabel(): StringResource = LazyRegistry.lazyValue166.value as StringResource

/**
 * The default text is resolved during composition, and only when a caller omits text.
 */
@Composable
fun TextActionButton(
    text: String = stringResource(defaultActionLabel()),
    action: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
            .padding(end = 10f.dp, bottom = 10f.dp),
        contentAlignment = Alignment.BottomEnd,
    ) {
        // All three elevation values are zero, so the button stays flat in its default, pressed
        // and disabled states.
        Button(
            onClick = action,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            colors = ButtonDefaults.buttonColors(Color.Transparent),
        ) {
            Text(text)
        }
    }
}
