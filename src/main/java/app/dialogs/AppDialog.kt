package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A dialog window with [content], shown while [visible]; with [platformWidth] false it may take the
 * whole screen width.
 */
@Composable
fun AppDialog(
    modifier: Modifier?,
    visible: Boolean,
    platformWidth: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    // When not visible, nothing is composed, so the dialog window closes and its content's
    // remembered state is dropped.
    if (visible) {
        Dialog(onDismissRequest, DialogProperties(usePlatformDefaultWidth = platformWidth), content)
    }
}
