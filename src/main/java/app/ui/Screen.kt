/*
 * Draws the confirm-email screen from SessionViewModel state plus local state held here: the six
 * cells' text, an error message, the send button's enabled flag and one focus requester per cell.
 * Each cell's input handler receives all of that local state, so typing in one cell can affect the
 * focus, the error and the button. Launched effects collect the view model's error messages and
 * set the initial focus. The countdown in state gates the resend link.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.LazyRegistry
import app.session.ButtonLabelContent
import app.session.CodeInputHandler
import app.session.CollectMessagesJob
import app.session.ConditionalInvokeLambda
import app.session.FocusFirstRequester
import app.session.OnStateChangeLambda
import app.session.SessionViewModel
import app.session.ViewModelAction
import app.theme.AppColors
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import app.compose.runtime.asContent

/** Number of cells of the e-mailed code. */
private const val CODE_LENGTH = 6

/**
 * The confirm-email screen: the e-mailed code typed cell by cell, then sent; a new code may be asked
 * for once the countdown has run out. [autoSend] asks for a code as soon as the screen opens,
 * [requestFocus] puts the cursor in the first cell, [transparent] leaves the background to the host
 * (the account screen's dialog). [onExit] closes the screen, also once the code is confirmed.
 */
@Composable
fun Screen(
    modifier: Modifier,
    onExit: () -> Unit,
    viewModel: SessionViewModel,
    autoSend: Boolean,
    requestFocus: Boolean,
    transparent: Boolean,
) {
    // Read for the countdown and showScreen; collectAsState recomposes on each new state.
    val uiState = viewModel.state.collectAsState()
    // Held as Any?; only a String value is shown, and any non-null value marks every cell as an
    // error.
    val errorMessage = remember { mutableStateOf<Any?>(null) }
    // One string per cell, each starting empty; the Row below draws a cell for each element.
    val code = remember { mutableStateOf(List(CODE_LENGTH) { "" }) }
    // Starts disabled and is changed only by the cells' input handler.
    val enabledButton = remember { mutableStateOf(false) }
    // Remembered so that each cell keeps the same requester across recompositions; indexed like
    // code.
    val focusRequesters = remember { ArrayList(List(CODE_LENGTH) { FocusRequester() }) }

    // Each error effect shows its text under the cells until the code is edited again.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so one collector runs while the screen stays composed and is cancelled
        // when it leaves.
        CollectMessagesJob(viewModel, errorMessage).run()
    }
    LaunchedEffect(Unit) {
        // Also keyed on Unit, so the initial focus is set only on first composition.
        FocusFirstRequester(requestFocus, focusRequesters).run()
        if (autoSend) {
            OnStateChangeLambda(viewModel, uiState)
        }
    }
    // The view model hides the screen once the code is confirmed.
    LaunchedEffect(uiState.value.showScreen) {
        ConditionalInvokeLambda(onExit, uiState)
    }

    // Transparent adds nothing here, so the host's background shows through.
    val background = if (transparent) {
        Modifier
    } else {
        Modifier.background(Brush.verticalGradient(listOf(Color(0xFF00063C), Color(0xFF010319))))
    }
    // The background is applied before statusBarsPadding, so it also fills the area under the
    // status bar; the 20 dp side padding applies to all content.
    Column(
        modifier = modifier.fillMaxSize().then(background).statusBarsPadding().padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 56 dp top row with only the close button, which calls onExit directly.
        Row(modifier = Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onExit, content = ComposableSingletonsC.lambdaA.asContent())
        }
        // The title, the explanation and the field label come from LazyRegistry values cast to
        // StringResource.
        Text(
            text = stringResource(LazyRegistry.lazyValue30.value as StringResource),
            color = Color.White,
            fontSize = 24.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(LazyRegistry.lazyValue29.value as StringResource),
            color = AppColors.textSecondary,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(LazyRegistry.lazyValue27.value as StringResource),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 14.sp,
        )
        Spacer(Modifier.height(8.dp))
        // 8 dp gaps between cells, and weight 1f gives every cell the same width.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each cell's handler is built with that cell's index and the shared state above.
            code.value.forEachIndexed { index, digit ->
                OutlinedTextField(
                    value = digit,
                    onValueChange = CodeInputHandler(index, focusRequesters, errorMessage, code, enabledButton),
                    modifier = Modifier.weight(1f).focusRequester(focusRequesters[index]),
                    textStyle = TextStyle(color = Color.White, fontSize = 20.sp, textAlign = TextAlign.Center),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = true,
                    isError = errorMessage.value != null,
                    shape = RoundedCornerShape(12.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        cursorColor = Color.White,
                        focusedBorderColor = Color.White,
                        unfocusedBorderColor = AppColors.textSecondary,
                    ),
                )
            }
        }
        (errorMessage.value as? String)?.let { message ->
            Spacer(Modifier.height(8.dp))
            // The 8 dp spacer above appears only together with the message, so no gap is left when
            // there is none.
            Text(text = message, modifier = Modifier.fillMaxWidth(), color = Color.Red, fontSize = 13.sp)
        }
        Spacer(Modifier.height(24.dp))
        // Built with the code cells and argument 1, where the resend link below uses the state and
        // 0.
        Button(
            onClick = ViewModelAction(viewModel, code, 1),
            modifier = Modifier.fillMaxWidth().height(56.dp),
            enabled = enabledButton.value,
            shape = RoundedCornerShape(30.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.White, contentColor = Color(0xFF00063C)),
        ) {
            ButtonLabelContent()
        }
        Spacer(Modifier.height(16.dp))
        // While the countdown runs the resend link is shown with the seconds left, and disabled.
        val countdown = uiState.value.countdown
        // Enabled exactly when countdown is 0, the same test as ResendPolicy.canSendCode.
        TextButton(onClick = ViewModelAction(viewModel, uiState, 0), enabled = countdown == 0L) {
            val label = stringResource(LazyRegistry.lazyValue28.value as StringResource)
            // For example, a countdown of 30 shows the label with (30) appended, in secondary
            // grey; at 0 the plain label shows in the accent colour.
            Text(
                text = if (countdown > 0L) "$label ($countdown)" else label,
                color = if (countdown > 0L) AppColors.textSecondary else AppColors.accent,
                fontSize = 14.sp,
            )
        }
    }
}
