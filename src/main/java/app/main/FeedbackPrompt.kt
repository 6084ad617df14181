package app.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.state.FeedbackScreen

/**
 * The rate dialog: FeedbackScreen in a dialog while visible. The rating starts unchosen; showHint
 * labels the dismiss button (after more than two showings, when a dismissal is final).
 */
@Composable
fun FeedbackPrompt(
    modifier: Modifier?,
    visible: Boolean,
    showHint: Boolean,
    onRate: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    // Hidden means nothing is composed, so the remembered rating is dropped.
    if (!visible) {
        return
    }
    // -1 stands for no rating chosen, so each new showing starts unchosen.
    val selectedIndex = remember { mutableStateOf(-1) }
    Dialog(onDismissRequest = onDismiss) {
        FeedbackScreen(modifier ?: Modifier, selectedIndex, onRate, onDismiss, showHint)
    }
}
