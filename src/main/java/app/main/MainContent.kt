package app.main

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.screen.ConnectionStatusBar
import app.ui.screen.MainState
import app.ui.screen.MainViewModel
import app.ui.screen.ScreenActionLambda

/** The main screen's connect button and status (ScreenContentLambda 0 in source form). */
@Composable
fun PaywallContent(
    modifier: Modifier?,
    viewModel: MainViewModel,
    navController: NavHostController,
    uiState: State<MainState>,
    paywallRequested: MutableState<Boolean>
) {
    // A null modifier falls back to Modifier. Navigation-bar padding keeps the bar clear of the
    // system bar, with 10 dp more on top.
    val barModifier = (modifier ?: Modifier)
        .fillMaxWidth()
        .navigationBarsPadding()
        .padding(top = 10.dp)
    // The same view model goes to the bar and to the click action, so both act on one instance.
    ConnectionStatusBar(
        modifier = barModifier,
        viewModel = viewModel,
        enabled = false,
        onClick = ScreenActionLambda(viewModel, navController, uiState, paywallRequested, 0),
    )
}
