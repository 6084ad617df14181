/*
 * Composes the main route from the view model's state: a background video, the header with
 * premium, settings and referral actions, content shown while connected, and a disclaimer banner.
 * Once loading ends it adds the connect button and server picker; it also holds the notices sheet,
 * a black loading splash and two dialogs. Every part reads the one collected state, so a state
 * change recomposes whichever parts read the changed fields. Paywall and restore requests go
 * through saveable flags that the end of the composition reads, acts on once and clears.
 */
package app.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.billing2.PaywallRoute
import app.display.screenHeight
import app.resources.Res
import app.resources.loading
import app.resources.settings_sign_in_text
import app.ui.screen.AppRateEvent
import app.ui.screen.AuthStatus
import app.ui.screen.ScreenContentLambda2
import app.ui.screen.FlowObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.screen.MainViewModel
import app.ui.screen.PremiumClicked
import app.ui.screen.ViewModelActionCallback
import app.ui.screen.showPremiumSection
import app.ui.dialog.MessageDialog
import app.ui.VideoPlayer
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import vpn.VpnStatus

/** The `main` route's screen (moved out of AuthRepository, where it was `showPaywallScreen`). */
object MainScreens {
    @Composable
    @JvmStatic
    fun mainScreen(
        modifier: Modifier = Modifier,
        navController: NavHostController,
        viewModel: MainViewModel,
        paywallNavigator: PaywallRoute,
        initialLoaded: () -> Unit
    ) {
        val uiState = viewModel.state.collectAsState()
        val showNotices = rememberSaveable { mutableStateOf(false) }
        val dialogState = remember { mutableStateOf<String?>(null) }
        // initialLoaded runs once, in the first composition that sees loading false. The flag is
        // set before the call so recompositions skip it, and it lasts only as long as the screen
        // stays composed.
        val initialLoadReported = remember { mutableStateOf(false) }
        if (!uiState.value.loading && !initialLoadReported.value) {
            initialLoadReported.value = true
            initialLoaded()
        }
        // These flags are kept with rememberSaveable, so a request still set when the state is
        // saved is acted on after recreation; dialogState uses plain remember and is lost then.
        val restoreRequested = rememberSaveable { mutableStateOf(false) }
        val paywallRequested = rememberSaveable { mutableStateOf(false) }
        // The effects navigate, so they are handled on the main thread whichever thread sends them
        // (the first load sends from the Default pool).
        LaunchedEffect(Unit) {
            withContext(Dispatchers.Main) { FlowObserver(viewModel, navController, restoreRequested as MutableState<Any?>) }
        }

        // The planet video behind the screen: ComposableWrapper 1's PlayerControls over the view
        // model's player, which PlanetVideoLoader sets up.
        VideoPlayer(Modifier.fillMaxSize(), viewModel.playerController)
        Box(
            modifier = Modifier.fillMaxSize().padding(top = 10.dp)
        ) {
            // stringResource is read here in composition because the click lambda below cannot
            // call it; the lambda captures the resolved text.
            val headerText = stringResource(Res.string.settings_sign_in_text)
            // The premium section shows only for AuthorizedPremiumExpired; its tap sends
            // PremiumClicked and raises paywallRequested instead of navigating here.
            showPremiumSection(
                uiState.value.authStatus == AuthStatus.AuthorizedPremiumExpired,
                {
                    viewModel.sendEvent(PremiumClicked)
                    paywallRequested.value = true
                },
                { openSettings(viewModel, navController) },
                { viewModel.onHeaderAction(navController, headerText, uiState, dialogState) }
            )
            // The enter animation waits 500 ms, then runs for 300 ms; the exit starts at once.
            val enterSpec = tween<Float>(durationMillis = 300, delayMillis = 500)
            AnimatedVisibility(
                visible = uiState.value.vpnStatus == VpnStatus.Connected,
                enter = fadeIn(animationSpec = enterSpec) + scaleIn(animationSpec = enterSpec, initialScale = 0.5f),
                exit = fadeOut(animationSpec = tween(durationMillis = 300)) +
                    scaleOut(animationSpec = tween(durationMillis = 300), targetScale = 0.5f)
            ) {
                ScreenContentLambda2(0, uiState, viewModel)(this)
            }
            val banner = bannerFor(uiState.value)
            // The banner shows only to signed-in users when the current language has a disclaimer;
            // its bottom padding is 12% of the screen height, 96 dp on an 800 dp screen.
            if (uiState.value.authStatus != AuthStatus.Unauthorized && banner != null) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .navigationBarsPadding()
                        .padding(bottom = screenHeight() * 0.12f),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    PromoBannerView(
                        banner.text,
                        { viewModel.onBannerClick(showNotices) }
                    )
                }
            }
        }

        // The connect button's box gets the whole screen and centres its circle there, below the
        // header, so that the header's indicator shows and takes its own taps.
        AnimatedVisibility(
            visible = !uiState.value.loading,
            modifier = Modifier.fillMaxSize(),
            enter = scaleIn(initialScale = 0.5f)
        ) {
            PaywallContent(modifier, viewModel, navController, uiState, paywallRequested)
        }

        if (!uiState.value.loading) {
            ServerPicker(viewModel)
        }

        // The sheet is composed only when some disclaimer exists; showNotices alone decides
        // whether it is open.
        if (uiState.value.disclaimers.isNotEmpty()) {
            val expanded = showNotices.value
            NoticesBottomSheet(null, expanded, true, { showNotices.value = false }) {
                NoticesSheet(showNotices, viewModel)
            }
        }

        // A full-screen black box with the loading image, shown only while loading; the image
        // takes the caller's modifier, the box does not.
        if (uiState.value.loading) {
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(Res.drawable.loading),
                    contentDescription = null,
                    modifier = modifier.width(250.dp)
                )
            }
        }

        val message = dialogState.value
        if (message != null) {
            MessageDialog(message) { dialogState.value = null }
        }
        // The hint flag is true once the count passes two: a count of 3 gives true, 2 gives false.
        FeedbackPrompt(
            null,
            uiState.value.showRateDialog,
            uiState.value.rateDialogShowsCount > 2,
            { rate -> viewModel.sendEvent(AppRateEvent(rate)) },
            ViewModelActionCallback(viewModel, 0)
        )
        // RestoreEffect is called only in the pass that sees the flag; clearing it at once means
        // the next recomposition no longer calls it.
        if (restoreRequested.value) {
            RestoreEffect(0)
            restoreRequested.value = false
        }
        if (paywallRequested.value) {
            // Navigation starts from composition, and clearing the flag right after keeps it to
            // one show per request.
            paywallNavigator.show(navController)
            paywallRequested.value = false
        }
    }
}
