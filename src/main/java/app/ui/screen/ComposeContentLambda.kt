package app.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ShowDialogEvent
import app.util3.TextActionButton

/**
 * The buttons of the referral link's dialog (kind 4, the one kind that PromocodeEventCollector
 * names): the dialog's action button, which clears the dialog and the copied flag.
 */
@Suppress("UNUSED_PARAMETER")
fun ComposeContentLambda(
    kind: Int,
    dialogState: MutableState<ShowDialogEvent?>,
    copiedState: MutableState<Boolean>,
): @Composable () -> Unit = {
    Box(Modifier.fillMaxWidth().padding(end = 10.dp, bottom = 10.dp), contentAlignment = Alignment.BottomEnd) {
        // Both states are reset, so the dialog closes and the next copy starts with the copied
        // flag false.
        TextActionButton {
            dialogState.value = null
            copiedState.value = false
        }
    }
}
