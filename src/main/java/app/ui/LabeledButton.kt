package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * A bar's text button, 10 in from the end (moved out of ButtonComponents in source form); its
 * label changes colour while pressed.
 */
@Composable
fun LabeledButton(label: String, onClick: () -> Unit) {
    // Interaction source kept across recompositions
    val interactionSource = remember { MutableInteractionSource() }
    // The pressed state is read from the same interaction source the button writes to, so the
    // label reacts to presses.
    val pressedState = interactionSource.collectIsPressedAsState()
    TextButton(onClick = onClick, modifier = Modifier.padding(end = 10.dp), interactionSource = interactionSource) {
        Text(
            text = label,
            color = if (pressedState.value) AppColors.listItemTextSelected else AppColors.listItemText,
            fontSize = 16.sp,
        )
    }
}
