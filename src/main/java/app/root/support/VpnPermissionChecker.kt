/*
 * Checks whether VPN consent is still needed and, if it is, launches the system consent screen; it
 * returns true only when that screen was launched.
 */
package app.root.support

import permissions.PermissionRequest
import android.net.VpnService
import com.mirevex.argusvpn.feature.root.RootActivity

class VpnPermissionChecker(private val activity: RootActivity) {
    suspend fun check(): Boolean {
        var shownDialog = false
        try {
            // prepare returns null when the app already holds VPN consent, which leaves the result
            // false.
            val prepareIntent = VpnService.prepare(activity)
            if (prepareIntent != null) {
                activity.vpnPermissionLauncher.launch(prepareIntent)
                shownDialog = true
            }
        } catch (e: Exception) {
            activity.onServiceAlert(PermissionRequest.MISSING_VPN_PERMISSION, e.message)
        }
        return shownDialog
    }
}
