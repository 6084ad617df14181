package app.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.navigation.ratingItemContent
import app.resources.LazyRegistry
import dialog.Palette
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * The rate dialog: five rating items (ratingItemContent, as the rating screen draws them), "rate
 * us" with the chosen rating (1 to 5) and "no". After more than two showings a "no" is final (the
 * view model stores that on dismissal).
 */
@Composable
fun FeedbackPrompt(
    modifier: Modifier?,
    visible: Boolean,
    isLastShowing: Boolean,
    onRate: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    if (!visible) {
        return
    }
    val selectedIndex = remember { mutableStateOf(-1) }
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier ?: Modifier,
        title = { Text(stringResource(LazyRegistry.lazyValue113.value as StringResource)) },
        text = {
            Column {
                LazyRow(
                    modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    items(5, itemContent = ratingItemContent(modifier, selectedIndex))
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { onRate(selectedIndex.value + 1) }, enabled = selectedIndex.value >= 0) {
                Text(stringResource(LazyRegistry.lazyValue109.value as StringResource))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(LazyRegistry.lazyValue108.value as StringResource))
            }
        },
        shape = RoundedCornerShape(30),
        backgroundColor = Palette.background,
        contentColor = Color.White,
    )
}
