/*
 * Runs the reset-password screen around ResetPasswordViewModel: the field and the button read its
 * state flow, user input goes back as events through onEmailChange, submit and skip, and one-shot
 * effects come back through its events flow. A Success effect sets a local sent flag that opens
 * the confirmation alert; a ShowAlert effect fills errorMessage, which opens a message dialog
 * until dismissed. Both flags use remember, so neither survives recreation.
 */
package app.vpn.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.ui.ActionButton
import app.effects.GradientBox
import app.resources.Res
import app.resources.reset_password
import app.resources.reset_password_button
import app.resources.reset_password_ok
import app.resources.reset_password_text_alert
import app.resources.reset_password_title_alert
import app.ui.dialog.MessageDialog
import app.util3.TextActionButton
import dialog.Palette
import org.jetbrains.compose.resources.stringResource
import app.compose.runtime.asContent
import app.ui.ComposableSingletonsC

/**
 * The reset-password screen: the e-mail (prefilled from the route or the profile) and the reset
 * button; once the mail is sent an alert says so and closing it leaves the screen. The back arrow
 * leaves without a reset.
 */
@Composable
internal fun AuthScreen(
    modifier: Modifier,
    navController: NavController,
    viewModel: ResetPasswordViewModel,
) {
    // While loading is true, the e-mail field and the reset button are both disabled, so no second
    // submit can be sent from the UI.
    val uiState = viewModel.state.collectAsState()
    val focusManager = LocalFocusManager.current
    // Remembered so the e-mail field keeps the same requester across recompositions.
    val focusRequester = remember { FocusRequester() }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val sent = remember { mutableStateOf(false) }

    // Keyed on Unit, the effects are collected once while the screen is shown.
    LaunchedEffect(Unit) {
        // A later ShowAlert replaces any message still on screen.
        viewModel.events.collect { effect ->
            when (effect) {
                ResetPasswordEffect.Success -> sent.value = true
                is ShowAlert -> errorMessage.value = effect.message
            }
        }
    }
    errorMessage.value?.let { message ->
        MessageDialog(message, { errorMessage.value = null })
    }
    // Closing the alert by its button or by dismissing it runs the same onClose: reset sent, then
    // pop this screen.
    if (sent.value) {
        // sent is cleared before popping, so the alert does not reopen if the screen recomposes
        // while it leaves.
        val onClose = { sent.value = false; navController.popBackStack(); Unit }
        AlertDialog(
            onDismissRequest = onClose,
            confirmButton = { TextActionButton(stringResource(Res.string.reset_password_ok), onClose) },
            title = { Text(stringResource(Res.string.reset_password_title_alert)) },
            text = { Text(stringResource(Res.string.reset_password_text_alert)) },
            shape = RoundedCornerShape(30),
            backgroundColor = Palette.background,
            contentColor = Color.White,
        )
    }

    // The gradient brush paints the whole Box; GradientBox and the transparent Scaffold are
    // stacked on top of it.
    Box(
        modifier = modifier.fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0xFF00063C), Color(0xFF010319)))),
    ) {
        GradientBox()
        // imePadding keeps the form above the soft keyboard, and systemBarsPadding keeps it clear
        // of the status and navigation bars.
        Scaffold(
            modifier = Modifier.imePadding().systemBarsPadding(),
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(Res.string.reset_password), color = Color.White, fontSize = 18.sp) },
                    navigationIcon = {
                        IconButton(onClick = { viewModel.skip(navController) }, content = ComposableSingletonsC.lambdaA.asContent())
                    },
                    backgroundColor = Color.Transparent,
                    elevation = 0.dp,
                )
            },
            backgroundColor = Color.Transparent,
        ) { paddings ->
            Column(
                modifier = Modifier.padding(paddings).padding(horizontal = 20.dp).fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Capped at 600 dp so the form does not stretch on wide screens; the outer column
                // centres it.
                Column(modifier = Modifier.widthIn(max = 600.dp).fillMaxWidth()) {
                    Spacer(Modifier.height(16.dp))
                    ResetPasswordContent()
                    Spacer(Modifier.height(24.dp))
                    // Passed positionally: modifier, current text, change handler, e-mail error
                    // text, enabled flag (off while loading), focus requester.
                    EmailFieldContent(
                        Modifier.fillMaxWidth(),
                        uiState.value.textEmail,
                        { viewModel.onEmailChange(it) },
                        uiState.value.errorMessageEmail,
                        !uiState.value.loading,
                        focusRequester,
                    )
                    Spacer(Modifier.height(24.dp))
                    // submit clears focus first, then sends ResetPasswordSubmitted; the outcome
                    // arrives later as an effect, not as a return value.
                    ActionButton(
                        text = stringResource(Res.string.reset_password_button),
                        enabled = !uiState.value.loading,
                        onClick = { viewModel.submit(focusManager) },
                    )
                }
            }
        }
    }
}
