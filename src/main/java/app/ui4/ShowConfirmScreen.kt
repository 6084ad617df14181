/*
 * Lays out an account screen: a transparent full-size column holding a gradient, emitted before a
 * transparent Scaffold with the account top bar and AboutScreenContent as its body. The body
 * shares two pieces of state with this function: a saved visibility flag and an error message,
 * which, while non-null, shows a MessageDialog that clears it on dismissal.
 */
package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import account.AccountViewModel
import app.effects.GradientBox
import app.paywall.AccountTopBar
import app.session.SessionViewModel
import app.settings2.AboutScreenContent
import app.ui.dialog.MessageDialog

@Composable
internal fun showConfirmScreen(
    modifier: Modifier,
    navController: NavController,
    viewModel: AccountViewModel,
    confirmViewModel: SessionViewModel
) {
    // rememberSaveable keeps this flag across configuration changes; it starts false and this
    // function only passes it on.
    val isVisible = rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = modifier.background(Color.Transparent).fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GradientBox()
    }
    // Unlike isVisible, this uses remember, so a pending error is dropped on configuration change.
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val message = errorMessage.value
    if (message != null) {
        MessageDialog(message, { errorMessage.value = null })
    }
    Scaffold(
        modifier = modifier.imePadding().systemBarsPadding(),
        topBar = { AccountTopBar(navController, viewModel) },
        backgroundColor = Color.Transparent
    ) {
        // AboutScreenContent returns a content lambda, invoked here with the Scaffold's inner
        // padding.
        AboutScreenContent(viewModel, modifier, isVisible, navController, errorMessage, confirmViewModel)(it)
    }
}
