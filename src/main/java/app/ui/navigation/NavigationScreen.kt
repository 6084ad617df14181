/*
 * Shows the login form inside a pull-refresh layout titled from the string registry, with
 * LoginTopBar as the navigation icon, LoginBottomBar as the actions, and a message dialog on top.
 * The view model's state is collected once here and passed as State to LoginFormContent. Login
 * events are observed in a coroutine tied to this screen, which gets the nav controller and the
 * dialog's message holder. A single interaction source and its pressed state are created here and
 * handed to the form together.
 */
package app.ui.navigation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.login.LoginBottomBar
import app.login.LoginTopBar
import app.login.LoginViewModel
import app.login.observeLoginEvents
import app.resources.LazyRegistry
import app.ui.LoginFormContent
import app.ui.dialog.MessageDialog
import app.ui2.PullRefreshLayout
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun NavigationScreen(
    modifier: Modifier?,
    navController: NavHostController,
    viewModel: LoginViewModel
) {
    val activeModifier: Modifier = Modifier

    val collectedAccount = viewModel.state.collectAsState()
    val focusManager = LocalFocusManager.current
    // Holds the dialog's message text, and null hides the dialog. It is passed to
    // observeLoginEvents below, and the dialog's dismiss sets it back to null.
    val statePosition = remember { mutableStateOf<String?>(null) }

    statePosition.value?.let { message ->
        val onDismiss = remember { { statePosition.value = null } }
        MessageDialog(message, onDismiss)
    }
    // remember keeps one interaction source across recompositions, so the pressed state derived
    // from it on the next line keeps tracking the same presses.
    val deleteAccountAction = remember { MutableInteractionSource() }
    val activePop = deleteAccountAction.collectIsPressedAsState()

    // The Unit key starts the observer once, when the screen enters composition, and cancels it
    // when the screen leaves. Recomposition does not restart it.
    LaunchedEffect(Unit) {
        observeLoginEvents(viewModel, navController, statePosition)
    }

    PullRefreshLayout(
        modifier = activeModifier.padding(horizontal = 20.dp),
        title = stringResource(LazyRegistry.lazyValue16.value as StringResource),
        navigationIcon = {
            LoginTopBar(viewModel, navController)
        },
        actions = {
            LoginBottomBar(viewModel, navController)
        }
    )
    {
        LoginFormContent(activeModifier, collectedAccount, viewModel, deleteAccountAction, navController, activePop, focusManager)
    }
}
