/*
 * Lays out the delete-account screen: a transparent top bar whose back button pops the back stack,
 * and a scrolling body with the explanation, the reason field, an error line and the delete
 * button. The text flows one way. The field shows uiState.value.text and sends each edit as
 * InputText to DeleteAccountViewModel, so the text changes only through the model's state. The
 * error line and the button's enabled flag read the same state. The focusRequester comes from the
 * caller and is attached to the field, so the caller can focus the field.
 */
package app.deleteaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.ui.ActionButton
import app.resources.Res
import app.resources.deleteAccountAction
import app.resources.deleteAccountPrompt
import app.resources.delete_account_title
import app.ui.ColorPalette
import org.jetbrains.compose.resources.stringResource
import app.compose.runtime.asContent
import app.ui.ComposableSingletonsC

/** The delete-account screen's bar: back and the title. */
@Composable
internal fun DeleteAccountTopBar(navController: NavController) {
    // A transparent background and zero elevation let the screen's background show through the bar
    // with no shadow.
    TopAppBar(
        title = { Text(stringResource(Res.string.delete_account_title), color = Color.White, fontSize = 18.sp) },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }, content = ComposableSingletonsC.lambdaA.asContent())
        },
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
    )
}

/**
 * The reason field (as ScreenLambda 2 draws it): full width, at least 190 high, 20 below the text,
 * with the screen's focus requester; every edit goes to the view model.
 */
@Composable
internal fun DeleteAccountInput(
    modifier: Modifier,
    uiState: State<DeleteAccountState>,
    focusRequester: FocusRequester,
    viewModel: DeleteAccountViewModel,
) {
    // The same palette6 colour is used for the placeholder and for both borders, so the border
    // looks the same whether or not the field has focus.
    val outlineVariant = Color(ColorPalette.palette6.toULong())
    // The field is controlled: a typed character appears only once the view model's state includes
    // it. height fixes the outer size at 190 dp, and the padding after it is taken from that size,
    // leaving 170 dp for the field. RoundedCornerShape(15) rounds the corners by 15 percent of the
    // size. Because maxLines is unlimited, long text scrolls inside the fixed height.
    OutlinedTextField(
        value = uiState.value.text,
        onValueChange = { viewModel.sendEvent(InputText(it)) },
        modifier = modifier.fillMaxWidth(1.0f).height(190.dp).padding(top = 20.dp).focusRequester(focusRequester),
        placeholder = { Text(stringResource(Res.string.deleteAccountPrompt), color = outlineVariant) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
        maxLines = Int.MAX_VALUE,
        shape = RoundedCornerShape(15),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = Color.White,
            cursorColor = Color.White,
            focusedBorderColor = outlineVariant,
            unfocusedBorderColor = outlineVariant,
        ),
    )
}

/**
 * The scaffold content: the explanation, the reason field with its error, and the delete button
 * (which first has the view model check the reason), scrolled by [scrollState].
 */
@Composable
internal fun DeleteAccountBody(
    paddings: PaddingValues,
    scrollState: ScrollState,
    modifier: Modifier,
    focusRequester: FocusRequester,
    uiState: State<DeleteAccountState>,
    viewModel: DeleteAccountViewModel,
) {
    // The scaffold paddings are applied before scrolling, so the content never goes under the
    // bars. The 20 dp side padding is applied after it and scrolls with the content.
    Column(
        modifier = modifier.padding(paddings).fillMaxSize().verticalScroll(scrollState).padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The inner column caps the content at 600 dp, and the outer column's horizontal alignment
        // centres it.
        Column(modifier = Modifier.widthIn(max = 600.dp).fillMaxWidth()) {
            Spacer(Modifier.height(16.dp))
            ContentTextComposable()
            // The caller's modifier is applied both to the outer column and to this field, so
            // anything added to it affects both.
            DeleteAccountInput(modifier, uiState, focusRequester, viewModel)
            // The error text appears only while hasError is set. It shows errorMessage from the
            // same state.
            if (uiState.value.hasError) {
                Text(
                    text = uiState.value.errorMessage,
                    modifier = Modifier.padding(start = 4.dp, top = 4.dp),
                    color = Color.Red,
                    fontSize = 13.sp,
                )
            }
            Spacer(Modifier.height(30.dp))
            // The button is disabled while the state is loading, so a request in progress cannot
            // be sent again from here. The click goes through ViewModelClickAction with kind 1.
            ActionButton(
                text = stringResource(Res.string.deleteAccountAction),
                enabled = !uiState.value.loading,
                onClick = ViewModelClickAction(viewModel, 1),
            )
            Spacer(Modifier.height(20.dp))
        }
    }
}
