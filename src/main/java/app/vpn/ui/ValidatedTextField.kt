/*
 * Wraps a single-line outlined text field with an error line: whenever errorMessage is non-empty
 * the field is marked as in error and a red 13 sp message appears under it, so an empty string
 * means no error. The caller owns the text and the focus: changes go out through onValueChange,
 * and the field shows only the state it is given back.
 */
package app.vpn.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/** A one-line text field with its placeholder; a non-empty [errorMessage] marks it and shows below it. */
@Composable
internal fun ValidatedTextField(
    modifier: Modifier,
    state: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    errorMessage: String,
    placeholder: String,
    imeAction: ImeAction,
    keyboardType: KeyboardType,
    enabled: Boolean,
    focusRequester: FocusRequester,
) {
    Column(modifier = modifier) {
        // The focus requester lets the caller move focus into this field; the keyboard type and
        // IME action come straight from the caller.
        OutlinedTextField(
            value = state,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            enabled = enabled,
            placeholder = { Text(placeholder, color = AppColors.textSecondary) },
            isError = errorMessage.isNotEmpty(),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            singleLine = true,
            shape = RoundedCornerShape(15.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = Color.White,
                cursorColor = Color.White,
                focusedBorderColor = Color.White,
                unfocusedBorderColor = AppColors.textSecondary,
            ),
        )
        // Same test as isError above, so the red outline and the message appear and disappear
        // together.
        if (errorMessage.isNotEmpty()) {
            // Padded 4 dp from the start and the top, directly under the field.
            Text(
                text = errorMessage,
                modifier = Modifier.padding(start = 4.dp, top = 4.dp),
                color = Color.Red,
                fontSize = 13.sp,
            )
        }
    }
}
