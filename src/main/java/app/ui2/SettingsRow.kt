/*
 * Builds the split-apps settings screen from SplitAppsViewModel state. The view model's state flow
 * is collected into Compose state, and Content reads the search, mode, loading, app list,
 * selection and sheet flags from it. User actions go back through ViewModelActionLambda and
 * ViewModelEventHandler objects, each created with an integer code. The mode sheet keeps its own
 * pending mode until Apply. A separate holder is filled by a flow collector and shown through
 * AlertViews.MessageBanner. The top-level SettingsRow function draws one titled card of apps for
 * each list.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.common.CardBackgroundColor
import app.login.BypassVpnRow
import app.login.TextButtonContent
import app.login.UseVpnRow
import alerts.AlertViews
import androidx.compose.runtime.State
import app.proxy.ui.AppModel
import app.proxy.ui.CollectFlowLambda
import app.ui.DialogEvent
import app.proxy.ui.SplitAppsViewModel
import app.proxy.ui.ViewModelActionLambda
import app.proxy.ui.ReconnectLambda
import app.proxy.ui.ViewModelEventHandler
import app.proxy.ui.VpnMode
import app.resources.Res
import app.resources.settings_split_apps
import app.resources.settings_split_bypass_vpn
import app.resources.settings_split_mode
import app.resources.settings_split_not_use
import app.resources.settings_split_select_mode
import app.resources.settings_split_use
import app.resources.settings_split_use_vpn
import app.ui.ColorPalette
import app.ui.components.BackButton
import org.jetbrains.compose.resources.stringResource

/**
 * Holds the screen, the mode option row and the private mode sheet; the card of apps is the
 * top-level function that shares this object's name.
 */
object SettingsRow {
    /**
     * The split-apps screen (route `split_apps`): the search field (from the top bar's search
     * button), the mode row that opens the mode sheet, and the installed apps in two lists, the
     * selected ones and the others; clicking an app moves it to the other list. While the VPN
     * runs, a changed selection or mode tells the user that the configuration changed.
     */
    @Composable
    fun Content(
        modifier: Modifier? = null,
        navController: NavHostController,
        viewModel: SplitAppsViewModel,
    ) {
        // collectAsState turns the view model's state flow into Compose State. Each read of
        // state.value below subscribes, so every emitted state recomposes the screen.
        val state = viewModel.state.collectAsState()
        // The holder is typed Any? here and cast to State<DialogEvent?> at the banner. It starts
        // at null and is handed to CollectFlowLambda to fill.
        val configurationDialog = remember { mutableStateOf<Any?>(null) }
        // The view model's effect means the running VPN still uses the old selection.
        LaunchedEffect(Unit) { CollectFlowLambda(viewModel, configurationDialog).invoke() }
        // This requester is attached to the search field, and the effect below also receives it.
        val searchFocus = remember { FocusRequester() }
        // The scroll state is created here, not left to PullRefreshLayout's default, so that the
        // search effect and the layout share the same instance.
        val scrollState = rememberScrollState()
        // When search opens, the field takes the focus and the list goes back to its top.
        LaunchedEffect(state.value.showSearch) { ReconnectLambda(searchFocus, scrollState, state).invoke() }
        // The mode is read once and used by the mode row, both list titles and the sheet.
        val mode = state.value.selectedMode
        // Pull-to-refresh keeps its defaults (off), so only the title, back button, search action
        // and scroll state are set. A null modifier falls back to Modifier before the 20 dp side
        // padding.
        PullRefreshLayout(
            modifier = (modifier ?: Modifier).padding(horizontal = 20.dp),
            title = stringResource(Res.string.settings_split_apps),
            navigationIcon = { BackButton { navController.navigateUp() } },
            actions = {
                IconButton(onClick = ViewModelActionLambda(viewModel, if (state.value.showSearch) 2 else 1)) {
                    // The icon and the click code both follow showSearch: Close with code 2 while
                    // search is shown, Search with code 1 while it is hidden.
                    Icon(
                        if (state.value.showSearch) Icons.Filled.Close else Icons.Filled.Search,
                        contentDescription = null,
                        tint = Color.White,
                    )
                }
            },
            scrollState = scrollState,
        ) {
            // The search field exists only while showSearch is true.
            if (state.value.showSearch) {
                // The field is controlled: it shows the view model's searchText, and each edit
                // goes out through handler code 0, so typed text appears once the new state is
                // emitted back.
                OutlinedTextField(
                    value = state.value.searchText,
                    onValueChange = ViewModelEventHandler(viewModel, 0),
                    modifier = Modifier.padding(top = 16.dp).fillMaxWidth().focusRequester(searchFocus),
                    singleLine = true,
                )
            }
            // The order matters: background, then clip, then clickable keeps the ripple inside the
            // rounded corners, and the padding after clickable makes the whole card area react to
            // clicks.
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .background(CardBackgroundColor, RoundedCornerShape(20.dp))
                    .clip(RoundedCornerShape(20.dp))
                    .clickable(onClick = ViewModelActionLambda(viewModel, 3))
                    .padding(20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) on the label pushes the mode value and the arrow to the end of the
                // row.
                Text(stringResource(Res.string.settings_split_mode), Modifier.weight(1f), color = Color.White, fontSize = 15.sp)
                // Any mode other than UseVpn is shown with the bypass text.
                Text(
                    stringResource(if (mode == VpnMode.UseVpn) Res.string.settings_split_use_vpn else Res.string.settings_split_bypass_vpn),
                    color = Color(ColorPalette.palette1.toULong()),
                    fontSize = 15.sp,
                )
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = Color(ColorPalette.palette6.toULong()))
            }
            // While apps load, a spinner replaces both lists.
            if (state.value.appsLoading) {
                Box(modifier = Modifier.fillMaxWidth().padding(top = 40.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = Color.White)
                }
            } else {
                val search = state.value.searchText
                // filterIsInstance drops any item that is not an AppModel. A blank search (empty
                // or only spaces) keeps every app; otherwise the name must contain the text,
                // ignoring case. For example, "no" keeps an app named "Notes".
                val apps = state.value.installedApps.filterIsInstance<AppModel>()
                    .filter { search.isBlank() || it.name.contains(search, ignoreCase = true) }
                // partition keeps the list order. An app counts as selected when its package is in
                // selectedAppsPackages, and since the search filter runs first, both lists shrink
                // with it.
                val (selected, others) = apps.partition { it.packageName in state.value.selectedAppsPackages }
                // In UseVpn mode the selected apps go through the VPN; in BypassVpn mode they
                // bypass it.
                val selectedTitle = if (mode == VpnMode.UseVpn) Res.string.settings_split_use else Res.string.settings_split_not_use
                // The others' title is always the opposite of the selected title. In UseVpn the
                // cards read use / not use, and in BypassVpn they read not use / use.
                val othersTitle = if (mode == VpnMode.UseVpn) Res.string.settings_split_not_use else Res.string.settings_split_use
                // Clicks in the selected list go out with code 1, clicks in the others with code
                // 2, and both cards are always enabled.
                SettingsRow(Modifier.padding(top = 20.dp), stringResource(selectedTitle), selected, true, ViewModelEventHandler(viewModel, 1))
                // The vertical padding also leaves 20 dp below the last card.
                SettingsRow(Modifier.padding(vertical = 20.dp), stringResource(othersTitle), others, true, ViewModelEventHandler(viewModel, 2))
            }
        }
        // The sheet is composed only while showModeSheet is true, and its dismiss request goes out
        // with code 0.
        if (state.value.showModeSheet) {
            ModeSheet(viewModel, mode)
        }
        // The unchecked cast requires the holder to contain only a DialogEvent or null.
        @Suppress("UNCHECKED_CAST")
        AlertViews.MessageBanner(configurationDialog as State<DialogEvent?>)
    }

    /** One mode of the mode sheet: its title and description, with a radio mark when [selected]. */
    @Composable
    fun Content(modifier: Modifier?, title: String, description: String, selected: Boolean) {
        // A null modifier falls back to Modifier. The text column takes weight 1, which keeps the
        // radio mark at the end.
        Row(
            modifier = (modifier ?: Modifier).fillMaxWidth().padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = Color.White, fontSize = 16.sp)
                Text(description, color = Color(ColorPalette.palette1.toULong()), fontSize = 13.sp)
            }
            // With onClick null the radio only displays the state, so clicks must be handled by an
            // enclosing clickable.
            RadioButton(selected = selected, onClick = null)
        }
    }

    /** The sheet that picks the mode; Apply sends the picked mode, dismissing closes the sheet. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ModeSheet(viewModel: SplitAppsViewModel, currentMode: VpnMode) {
        // The pending mode is remembered without a key, so it takes currentMode only when the
        // sheet enters composition. Later changes of currentMode do not reset it while the sheet
        // is open.
        val pendingMode = remember { mutableStateOf(currentMode) }
        val changed = remember { mutableStateOf(false) }
        // This is recomputed on every recomposition. With current UseVpn, picking BypassVpn gives
        // true, and picking UseVpn again gives false.
        changed.value = pendingMode.value != currentMode
        // Dismissing sends code 0 and does not send the pending mode.
        ModalBottomSheet(onDismissRequest = ViewModelActionLambda(viewModel, 0), containerColor = CardBackgroundColor) {
            Column(modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp)) {
                Text(stringResource(Res.string.settings_split_select_mode), color = Color.White, fontSize = 18.sp)
                // A click anywhere in the column sets the pending mode. UseVpnRow(pendingMode)
                // returns a composable that is invoked at once with ().
                Column(modifier = Modifier.clickable { pendingMode.value = VpnMode.UseVpn }) {
                    UseVpnRow(pendingMode)()
                }
                Column(modifier = Modifier.clickable { pendingMode.value = VpnMode.BypassVpn }) {
                    BypassVpnRow(pendingMode)()
                }
                // Apply builds a code-3 handler at click time and passes pendingMode.value, even
                // when it equals currentMode; the changed flag only reaches the button's content.
                TextButton(
                    onClick = { ViewModelEventHandler(viewModel, 3)(pendingMode.value) },
                    modifier = Modifier.align(Alignment.End),
                ) {
                    TextButtonContent(changed)()
                }
            }
        }
    }
}

/**
 * A titled card of installed apps ([listApp] holds AppModel items): each row shows the app's icon
 * and name and hands its package name to [onAppClick] when clicked, while [enabled].
 */
@Composable
fun SettingsRow(
    modifier: Modifier,
    title: String,
    listApp: List<*>,
    enabled: Boolean,
    onAppClick: (String) -> Unit,
) {
    // The title sits above a rounded card that holds one row per app.
    Column(modifier = modifier.fillMaxWidth()) {
        Text(title, modifier = Modifier.padding(bottom = 8.dp), color = Color(ColorPalette.palette1.toULong()), fontSize = 13.sp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(CardBackgroundColor, RoundedCornerShape(20.dp))
                .clip(RoundedCornerShape(20.dp)),
        ) {
            // Precondition: every item must be an AppModel, because the cast throws otherwise;
            // Content guarantees this through filterIsInstance.
            for (item in listApp) {
                val app = item as AppModel
                // When enabled is false the rows stay visible but ignore clicks; a click hands
                // only the app's package name to onAppClick.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = enabled) { onAppClick(app.packageName) }
                        .padding(horizontal = 20.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Every icon is drawn at a fixed 32 dp size, whatever the image's own size.
                    Image(app.image, contentDescription = null, modifier = Modifier.size(32.dp))
                    Spacer(Modifier.width(12.dp))
                    Text(app.name, color = Color.White, fontSize = 15.sp)
                }
            }
        }
    }
}
