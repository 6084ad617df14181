package subscription.viewmodel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.device.EnvName
import app.resources.Res
import app.resources.settingsDebug
import app.ui.ButtonComponents
import app.ui.Kind
import org.jetbrains.compose.resources.stringResource

/**
 * The screen of route debug_panel. Its body is not in the tree (the first commit calls it as
 * AccountDomainScreens.AccountDomainScreen), so it is written from its view model alone: one row per
 * environment, the one in use selected; picking another switches to it.
 */
@Composable
fun DebugPanelScreen(navController: NavHostController, viewModel: SubscriptionViewModel) {
    val state = viewModel.state.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        // The back button pops this screen off the stack.
        ButtonComponents.TopBar(stringResource(Res.string.settingsDebug), null, Kind.BACK, { navController.popBackStack() }, null, currentComposer, 0, 0)
        // One row for each EnvName entry, in declared order.
        for (env in EnvName.entries) {
            // The whole row and the radio button send the same event, even for the environment
            // already in use.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable { viewModel.sendEvent(EnvironmentSelected(env)) }
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A row is selected when its entry equals the name of the environment in use.
                RadioButton(
                    selected = state.value.status.name == env,
                    onClick = { viewModel.sendEvent(EnvironmentSelected(env)) },
                    colors = RadioButtonDefaults.colors(selectedColor = Color.White, unselectedColor = Color.White),
                )
                Text(env.name, Modifier.padding(start = 12.dp), Color.White, 17.sp)
            }
        }
        // Shown while the view model switches to the picked environment.
        if (state.value.isLoading) {
            CircularProgressIndicator(Modifier.padding(20.dp).align(Alignment.CenterHorizontally), color = Color.White)
        }
    }
}
