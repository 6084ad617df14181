package alerts

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.ui.DialogEvent
import app.ui.ShowDialogEvent
import dialog.Palette

/** The screens' dialogs driven by a [DialogEvent] state. */
object AlertViews {
    /**
     * Shows the dialog the state holds, with its own buttons; they close it by clearing the state
     * the screen keeps, so tapping outside does nothing.
     */
    @Composable
    fun MessageBanner(state: State<DialogEvent?>) {
        // A null state, or any DialogEvent other than ShowDialogEvent, draws nothing.
        val event = state.value as? ShowDialogEvent ?: return
        // onDismissRequest is empty, so back presses leave the dialog open too. A missing title
        // leaves the title slot empty.
        AlertDialog(
            onDismissRequest = {},
            buttons = event.buttons,
            title = event.title?.let { title -> { Text(title) } },
            text = { Text(event.message) },
            shape = RoundedCornerShape(30),
            backgroundColor = Palette.background,
            contentColor = Color.White,
        )
    }
}
