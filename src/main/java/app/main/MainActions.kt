package app.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.ui.screen.AuthStatus
import app.ui.screen.MainState
import app.ui.screen.MainViewModel
import app.ui.screen.ReferralClicked

/**
 * The header's right-hand button: the referral program for signed-in users (its route has no
 * other caller, and ReferralClicked no other sender); others get the message first.
 */
fun MainViewModel.onHeaderAction(
    navController: NavController,
    message: String,
    uiState: State<MainState>,
    dialogState: MutableState<String?>
) {
    // Unauthorized users only get the message in the dialog; no event is sent and nothing
    // navigates.
    if (uiState.value.authStatus == AuthStatus.Unauthorized) {
        dialogState.value = message
        return
    }
    sendEvent(ReferralClicked)
    // launchSingleTop keeps repeated taps from stacking a second referral screen on one already on
    // top.
    navController.navigate("referral_main") { launchSingleTop = true }
}

/** A tap on the banner shows the notices sheet. */
fun MainViewModel.onBannerClick(showNotices: MutableState<Boolean>) {
    showNotices.value = true
}
