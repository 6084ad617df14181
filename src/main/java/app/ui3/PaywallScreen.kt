package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.NavHostController
import app.billing2.PaywallRoute
import app.deeplink.DeepLinkRouter
import app.device.DeviceType
import app.onboarding2.OnboardingViewModel
import app.onboarding2.SettingsActionHandler
import app.onboarding2.SettingsContent
import app.onboarding2.ViewModelActionHandler
import app.resources.Res
import app.resources.settings_label
import app.ui.ColorPalette
import app.ui.components.BackButton
import app.ui2.AppInfo
import app.ui2.PullRefreshLayout
import org.jetbrains.compose.resources.stringResource
import app.compose.runtime.asContent
import app.ui.ComposableSingletonsC

/**
 * The settings screen (route `settings`; AppHelpers.PaywallScreen in source form, whose shape and
 * view model, the settings' OnboardingViewModel, make it the settings screen): the profile and
 * the settings rows under a top bar whose back arrow skips the settings; pulling down reloads the
 * profile, the subscription and the servers.
 */
@Composable
fun PaywallScreen(
    modifier: Modifier? = null,
    navController: NavHostController,
    linkRelay: DeepLinkRouter,
    viewModel: OnboardingViewModel,
    paywallNavigator: PaywallRoute,
) {
    // The background column starts from a fresh Modifier. The top-bar layout below gets no
    // modifier at all.
    val modifierRoot = Modifier
    // Each new state value recomposes the screen. The loading flag and the profile flow are read
    // from that value.
    val viewState = viewModel.state.collectAsState()
    // The profile flow is taken from the state current at this composition, so a new state
    // instance leads to collecting its own flow.
    val profile = viewState.value.profile.collectAsState()
    // palette2 is passed to Color as its packed ULong value, not as a 0xAARRGGBB Int, so it must
    // already be in that packed form.
    Column(
        modifier = modifierRoot.background(Color(ColorPalette.palette2.toULong()), RectangleShape).fillMaxSize(),
    ) {
        // The spacer's height follows the status-bar inset, so the column's content starts below
        // the status bar.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
    }
    val title = stringResource(Res.string.settings_label)
    // The extra action is only offered on non-mobile devices
    val extraAction: (@Composable () -> Unit)? = if (AppInfo.current().deviceType != DeviceType.Mobile) {
        {
            // The second argument picks the view-model action: 1 for this button, 0 for
            // pull-to-refresh.
            IconButton(onClick = ViewModelActionHandler(viewModel, 1), content = ComposableSingletonsC.lambdaB.asContent())
        }
    } else {
        // With null, the top bar shows no action slot on mobile.
        null
    }
    // The indicator follows state.loading, so it stays visible until the model clears loading.
    PullRefreshLayout(
        title = title,
        pullRefreshEnabled = true,
        refreshing = viewState.value.loading,
        onRefresh = ViewModelActionHandler(viewModel, 0),
        navigationIcon = { BackButton(SettingsActionHandler(viewModel, navController, 1)) },
        actions = extraAction,
        content = { SettingsContent(profile, navController, viewModel, paywallNavigator, linkRelay) },
    )
}
