/*
 * Draws the one-line outlined text fields of the sign-in and sign-up forms. The full overload
 * holds one piece of local state, whether the text is visible, and its trailing icon button flips
 * that state. The short overload takes a ContentHolder and reads the placeholder string, keyboard
 * type, IME action and icon from it before calling the full one.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * A sign-in/sign-up form field: one line with its placeholder, the keyboard of its kind, and its
 * error text below it while [hasError]. A field with a [trailingIcon] (the password) hides its text
 * until the icon is tapped.
 */
@Composable
fun LoginInputField(
    modifier: Modifier,
    value: String,
    placeholder: String,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    trailingIcon: DrawableResource?,
    onValueChange: (String) -> Unit,
    errorMessage: String,
    hasError: Boolean,
) {
    // Remembered without a key, so the first trailingIcon value fixes the start and afterwards
    // only the icon changes it; a field without an icon starts visible and has no way to hide.
    val visible = remember { mutableStateOf(trailingIcon == null) }
    // The caller's modifier sits on the column, so it covers the error text as well as the field.
    Column(modifier = modifier.fillMaxWidth()) {
        // While visible is false the text is drawn through PasswordVisualTransformation; value and
        // onValueChange pass straight through, so the caller owns the text.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(placeholder, color = AppColors.textSecondary) },
            trailingIcon = trailingIcon?.let { icon ->
                {
                    // With no icon there is no button, and the trailingIcon slot stays null.
                    IconButton(onClick = { visible.value = !visible.value }) {
                        // White while the text shows, grey while it is masked.
                        Icon(painterResource(icon), contentDescription = null, tint = if (visible.value) Color.White else AppColors.textSecondary)
                    }
                }
            },
            isError = hasError,
            visualTransformation = if (visible.value) VisualTransformation.None else PasswordVisualTransformation(),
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
        // hasError both marks the field as an error and adds this line; an empty errorMessage
        // still adds the padded line.
        if (hasError) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(start = 4.dp, top = 4.dp),
                color = Color.Red,
                fontSize = 13.sp,
            )
        }
    }
}

/**
 * The sign-in form's field of one [ContentHolder] kind ([EmailField], [PasswordField]): the kind
 * gives the placeholder, the keyboard and the trailing icon.
 */
@Composable
fun LoginInputField(
    modifier: Modifier,
    value: String,
    field: ContentHolder,
    onValueChange: (String) -> Unit,
    errorMessage: String,
    hasError: Boolean,
) = LoginInputField(
    modifier, value, stringResource(field.stateFlow), field.navigator.keyboardType, field.navigator.imeAction,
    field.eventFlow, onValueChange, errorMessage, hasError,
)
