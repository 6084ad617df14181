/*
 * Renders the reset-password email input by forwarding every argument to ValidatedTextField,
 * adding only the localized placeholder, an email keyboard and a Done IME action.
 */
package app.vpn.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.resources.Res
import app.resources.email_placeholder
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun EmailFieldContent(
    modifier: Modifier,
    field: TextFieldValue,
    textChange: (TextFieldValue) -> Unit,
    errorMessage: String,
    enabled: Boolean,
    focusRequester: FocusRequester,
) {
    // The caller owns the text and focus: edits go back through textChange rather than being
    // stored here.
    ValidatedTextField(
        modifier = modifier,
        state = field,
        onValueChange = textChange,
        errorMessage = errorMessage,
        placeholder = stringResource(Res.string.email_placeholder),
        imeAction = ImeAction.Done,
        keyboardType = KeyboardType.Email,
        enabled = enabled,
        focusRequester = focusRequester,
    )
}
