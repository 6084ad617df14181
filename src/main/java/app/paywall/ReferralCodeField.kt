/*
 * Shows the referral-code text field, bound to the screen state. It displays the code held in
 * currentProductId and sends every edit to the presenter as an ActionEvent. The field keeps no
 * text of its own, so what it shows changes only after the presenter updates the state. The
 * keyboard is asked for capital letters, but this is only a hint and typed lowercase text is kept
 * as entered. The caller's focus requester lets the caller move focus to the field.
 */
package app.paywall

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ColorPalette

// Moved out of app/ui/ScreenLambda.java (left out), its last branch, in source form: the
// referral-code screen's field.
@Composable
fun ReferralCodeField(state: State<PaywallState>, focusRequester: FocusRequester, viewModel: PaywallPresenter) {
    // Reading state.value here makes the field recompose whenever the state changes.
    val text = state.value.currentProductId
    // Width capped at 600, then full width, vertical padding 10, then the focus requester.
    TextField(
        value = text,
        onValueChange = { viewModel.sendEvent(ActionEvent(it)) },
        modifier = Modifier.widthIn(max = 600.dp).fillMaxWidth(1.0f).padding(vertical = 10.dp)
            .focusRequester(focusRequester),
        textStyle = TextStyle(color = Color.White, fontSize = 25.sp),
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
        singleLine = true,
        shape = RoundedCornerShape(15.dp),
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color.White,
            backgroundColor = Color(0x1AFFFFFF),
            cursorColor = Color.White,
            focusedIndicatorColor = Color(ColorPalette.palette8.toULong()),
            unfocusedIndicatorColor = Color(ColorPalette.palette6.toULong()),
        ),
    )
}
