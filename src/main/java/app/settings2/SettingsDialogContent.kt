package app.settings2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.session.ComposableWrapper
import app.session.SessionViewModel

/**
 * The account screen's dialog: the confirm-email screen over the account, sending its code at once;
 * closing it (or confirming) hides the dialog.
 */
@Composable
internal fun SettingsDialogContent(showDialog: MutableState<Boolean>, sessionViewModel: SessionViewModel) {
    // Dismissing only sets showDialog to false. The caller's state decides whether this content is
    // composed again.
    ComposableWrapper(Modifier, { showDialog.value = false }, sessionViewModel, true, showDialog.value, true)
}
