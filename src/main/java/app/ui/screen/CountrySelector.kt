package app.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.ui.navigation.selectedServer
import app.ui.navigation.CountrySelector as CountryButton

/**
 * The main screen's chosen server (the composable that SwitchLambda 0 restarts, written from it):
 * its country as a button that calls [onClick]; nothing while no server is listed.
 */
object CountrySelector {
    @Composable
    fun Content(modifier: Modifier, onClick: () -> Unit, viewModel: MainViewModel) {
        val state = viewModel.state.collectAsState()
        // Returns before the Box is emitted, so no space is taken while no server matches.
        val server = selectedServer(state.value) ?: return
        Box(modifier = modifier) {
            // true shows the arrow after the flag and name.
            CountryButton(server.country, true, onClick)
        }
    }
}
