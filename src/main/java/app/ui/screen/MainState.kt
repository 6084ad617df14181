/*
 * An immutable snapshot of everything the main screen shows, such as VPN status, servers, auth and
 * dialog flags. Connection time is kept as two instants, connectedAt and now, and the timer in
 * ScreenContentLambda2 shows their difference.
 */
package app.ui.screen

import app.animation.AnimationSource
import app.billing3.ServerInfo
import vpn.VpnStatus
import kotlinx.datetime.Instant

data class MainState(
    val loading: Boolean,
    val vpnStatus: VpnStatus,
    val connectedAt: Instant,
    val selectedServerId: Int?,
    val serversSelectorEnabled: Boolean,
    val now: Instant,
    val authStatus: AuthStatus,
    val servers: List<ServerInfo>,
    val disclaimers: Map<String, String>,
    val email: String,
    val lang: String,
    val isVerified: Boolean,
    val lottieComposition: AnimationSource?,
    val lottieProgress: Float,
    val showBackground: Boolean,
    val showRateDialog: Boolean,
    val rateDialogShowsCount: Int,
    val networkCheckState: NetworkCheckState,
    val retryCount: Int = 0,
)
