/*
 * Shows the chosen server's row near the bottom of the screen and, when it is tapped, a bottom
 * sheet listing the servers. One saveable boolean links the two. The row's click sets it. The
 * sheet's dismiss callback and a server choice both clear it. The tap also sends
 * SelectServerClicked, and the sheet sends ServerSelectorShown when its content enters
 * composition.
 */
package app.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.display.screenHeight
import app.ui.screen.CountrySelector
import app.ui.screen.MainViewModel
import app.ui.screen.SelectServerClicked
import app.ui.screen.ServerSelectorShown
import app.ui.screen.serverItems

/**
 * The main screen's server picker: the chosen server's row above the banner, and the list of
 * servers that it opens in a bottom sheet; choosing one closes the sheet.
 */
@Composable
fun ServerPicker(viewModel: MainViewModel) {
    val uiState = viewModel.state.collectAsState()
    // rememberSaveable keeps the sheet open or closed across configuration changes such as
    // rotation.
    val showServers = rememberSaveable { mutableStateOf(false) }
    // The bottom padding is 22% of the screen height, which lifts the row well above the system
    // navigation bar.
    Box(
        modifier = Modifier.fillMaxSize().navigationBarsPadding().padding(bottom = screenHeight() * 0.22f),
        contentAlignment = Alignment.BottomCenter,
    ) {
        CountrySelector.Content(Modifier, {
            viewModel.sendEvent(SelectServerClicked)
            showServers.value = true
        }, viewModel)
    }
    NoticesBottomSheet(null, showServers.value, true, { showServers.value = false }) {
        // LaunchedEffect(Unit) sends the event once each time the sheet content enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) { viewModel.sendEvent(ServerSelectorShown) }
        LazyColumn(modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
            serverItems(uiState, viewModel) { showServers.value = false }
        }
    }
}
