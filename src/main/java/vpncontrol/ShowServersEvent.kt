package vpncontrol

import permissions.PermissionRequest
import vpn.VpnStatus

/** What the VPN service reports to the activity through [VpnPermissionController]. */
interface ShowServersEvent {
    /**
     * The callback posts this to the main thread; the payload may be null.
     */
    fun onServiceAlert(type: PermissionRequest, payload: String?)

    fun onStatusChanged(status: VpnStatus)
}
