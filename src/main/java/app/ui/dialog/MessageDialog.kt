/*
 * Shows a message in a rounded alert dialog with a fixed title; its one button and any dismiss
 * request both call onDismiss.
 */
package app.ui.dialog

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.util3.TextActionButton
import dialog.DialogSingletons
import dialog.Palette

@Composable
fun MessageDialog(message: String, onDismiss: () -> Unit) {
    // Nothing here hides the dialog, so onDismiss must remove it from composition.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextActionButton(action = onDismiss) },
        title = DialogSingletons.title,
        text = { Text(message) },
        shape = RoundedCornerShape(30),
        backgroundColor = Palette.background,
        contentColor = Color.White,
    )
}
