package app.ui.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import vpn.VpnStatus

/**
 * The connect button's click (kind 0, as ScreenContentLambda 0 builds it): signed-out users are
 * sent to sign in, since the servers and their config come with an account; otherwise a click
 * connects when disconnected and disconnects while connecting or connected.
 */
class ScreenActionLambda(
    val viewModel: MainViewModel,
    val navController: NavHostController,
    val state: State<*>,
    val holder: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val current = state.value as MainState
        if (current.authStatus == AuthStatus.Unauthorized) {
            // launchSingleTop keeps repeated clicks from stacking several sign-in screens.
            navController.navigate("sign_in") { launchSingleTop = true }
            return
        }
        when (current.vpnStatus) {
            VpnStatus.Disconnected -> {
                viewModel.sendEvent(ConnectButtonClicked)
                viewModel.sendEvent(ConnectRequested)
            }
            // Connecting counts as connected, so a click also cancels a connection attempt.
            VpnStatus.Connecting, VpnStatus.Connected -> viewModel.sendEvent(DisconnectRequested)
            // A click while disconnecting does nothing.
            VpnStatus.Disconnecting -> Unit
        }
    }
}
