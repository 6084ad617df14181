package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.NavController
import alerts.AlertViews
import app.deleteaccount.ActionSuspendLambda
import app.deleteaccount.CollectFlowLambda
import app.deleteaccount.DeleteAccountBody
import app.deleteaccount.DeleteAccountTopBar
import app.deleteaccount.DeleteAccountViewModel
import app.ui.ShowDialogEvent
import app.ui.dialog.MessageDialog

/**
 * The delete-account screen: the reason for leaving, checked by the view model, then a final
 * confirmation; once the account is deleted a banner says so and closing it leaves the screen.
 */
@Composable
internal fun DeleteAccountScreen(
    modifier: Modifier?,
    navController: NavController,
    viewModel: DeleteAccountViewModel,
) {
    val baseModifier = Modifier
    // Each new view-model state recomposes the screen.
    val uiState = viewModel.state.collectAsState()
    val scrollState = rememberScrollState()
    // The two dialog slots hold no dialog (null) until the view model's effects fill them.
    val firstAlert = remember { mutableStateOf<ShowDialogEvent?>(null) }
    val secondAlert = remember { mutableStateOf<ShowDialogEvent?>(null) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val error = errorMessage.value
    // The error dialog shows only while errorMessage is non-null.
    if (error != null) {
        // Dismissing clears errorMessage, which removes the dialog on the next composition.
        MessageDialog(error, { errorMessage.value = null })
    }
    val focusRequester = remember { FocusRequester() }
    // The field is laid out inside the scaffold, so the focus waits for the first frame.
    LaunchedEffect(Unit) {
        withFrameNanos { }
        // Runs in this effect's scope, so it is cancelled if the screen leaves composition.
        ActionSuspendLambda(focusRequester)(this)
    }
    // A new error text scrolls the screen down to it.
    val message = uiState.value.errorMessage
    // Keyed on message, so the scroll runs again only when the text changes, and also when it
    // turns null.
    LaunchedEffect(message) { scrollState.animateScrollTo(scrollState.maxValue) }
    LaunchedEffect(Unit) {
        // Started once. The collector gets the focus requester, both alert slots, the nav
        // controller and errorMessage, and fills them from the view model's effects.
        CollectFlowLambda(viewModel, focusRequester, firstAlert, navController, secondAlert, errorMessage)(this)
    }
    AlertViews.MessageBanner(firstAlert)
    AlertViews.MessageBanner(secondAlert)
    val background = Color.Transparent
    Column(modifier = baseModifier.background(background, RectangleShape).fillMaxSize()) {
        // The spacer takes the status bar's height, because the scaffold below is padded only for
        // the keyboard and the navigation bar.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        // imePadding keeps the content above the keyboard while the field has focus.
        Scaffold(
            modifier = baseModifier.imePadding().navigationBarsPadding(),
            topBar = { DeleteAccountTopBar(navController) },
            backgroundColor = background,
        ) { paddings ->
            DeleteAccountBody(paddings, scrollState, baseModifier, focusRequester, uiState, viewModel)
        }
    }
}
