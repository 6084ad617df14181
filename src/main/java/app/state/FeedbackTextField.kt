/*
 * Renders the rating screen's multi-line feedback field. Its value comes from RateAppState.text,
 * and every edit goes to MainViewModel as InputText, so the shown text changes only after the view
 * model updates the state.
 */
package app.state

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.resources.Res
import app.resources.ratePlaceholder
import app.ui.ColorPalette
import org.jetbrains.compose.resources.stringResource

// Moved out of app/ui/screen/RegisterForm.kt (left out), kind 3: the rating screen's text field.
@Composable
internal fun FeedbackTextField(state: State<RateAppState>, viewModel: MainViewModel) {
    val text = state.value.text
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
    val modifier = Modifier.fillMaxWidth().heightIn(min = 190.dp).padding(top = 50.dp)
    // Both indicator colours are the same palette entry, so the underline does not change when the
    // field gains focus. toULong hands the palette number to Color as a packed colour value.
    val colors = TextFieldDefaults.textFieldColors(
        textColor = Color.White,
        cursorColor = Color.White,
        focusedIndicatorColor = Color(ColorPalette.palette6.toULong()),
        unfocusedIndicatorColor = Color(ColorPalette.palette6.toULong()),
    )
    // With unbounded maxLines and a 190 dp minimum height, the field grows with the text. No
    // keyboardActions are given, so pressing Done runs no handler here.
    TextField(
        value = text,
        onValueChange = { viewModel.sendEvent(InputText(it)) },
        modifier = modifier,
        placeholder = { Text(stringResource(Res.string.ratePlaceholder), color = Color(ColorPalette.palette1.toULong())) },
        keyboardOptions = keyboardOptions,
        maxLines = Int.MAX_VALUE,
        shape = RoundedCornerShape(15.dp),
        colors = colors,
    )
}
