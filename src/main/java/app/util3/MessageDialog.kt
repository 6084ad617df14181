package app.util3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.resources.Res
import app.resources.commonErrorTitle
import app.ui.ColorPalette
import org.jetbrains.compose.resources.stringResource

// Moved out of SwitchComponent's companion (app/util3/SwitchComponent.kt, left out), in source form.
@Composable
fun MessageDialog(message: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextActionButton(action = onDismiss) },
        title = { Text(stringResource(Res.string.commonErrorTitle)) },
        text = { Text(message) },
        shape = RoundedCornerShape(30),
        backgroundColor = Color(ColorPalette.palette2.toULong()),
        contentColor = Color.White,
    )
}
