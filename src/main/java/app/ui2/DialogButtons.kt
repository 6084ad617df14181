/*
 * Two dialog footers: a lone close button, and a dismiss and confirm pair. Both sit at the bottom
 * end of a full-width box padded 10 dp at the end and bottom, and take their button contents from
 * DeleteAccountContents.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.deleteaccount.DeleteAccountContents

/** A dialog's close button, at the end of a full-width box. */
@Composable
fun CloseButtonBox(onDismiss: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight().padding(end = 10.dp, bottom = 10.dp),
        contentAlignment = Alignment.BottomEnd,
    ) {
        // All three elevations (default, pressed and disabled) are zero and the background is
        // transparent, so only the close icon shows.
        val noElevation = 0.dp
        Button(
            onClick = onDismiss,
            elevation = ButtonDefaults.elevation(noElevation, noElevation, noElevation),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            content = DeleteAccountContents.closeIcon,
        )
    }
}

/** A confirmation dialog's two buttons: dismiss, and confirm (which dismisses too). */
@Composable
fun DialogButtons(
    modifier: Modifier?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight().padding(end = 10.dp, bottom = 10.dp),
        contentAlignment = Alignment.BottomEnd,
    ) {
        // Dismiss comes first in the row and confirm comes at its end.
        Row {
            TextButton(onClick = onDismiss, content = DeleteAccountContents.dismissLabel)
            // Confirm runs onConfirm first and then onDismiss, so the dialog closes after the
            // action has run. If onConfirm throws, onDismiss is not reached.
            TextButton(
                onClick = {
                    onConfirm()
                    onDismiss()
                },
                content = DeleteAccountContents.confirmLabel,
            )
        }
    }
}
