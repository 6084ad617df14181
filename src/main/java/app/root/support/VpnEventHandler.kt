/*
 * Reacts to VPN actions coming from a flow: the first action asks the activity for notification
 * permission, and the second broadcasts a close request to this app's own package. The event is
 * cast to VpnAction, so any other type throws ClassCastException.
 */
package app.root.support

import android.content.Intent
import appcontext.AppContextProvider
import com.mirevex.argusvpn.feature.root.RootActivity
import vpn.VpnAction

class VpnEventHandler(private val activity: RootActivity) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        // The branches depend on the declaration order of the VpnAction constants, so reordering
        // them swaps the behaviours, and a third constant reaches the throwing branch.
        when ((event as VpnAction).ordinal) {
            0 -> {
                activity.requestNotificationPermission()
            }
            1 -> {
                // Asks the running VPN service to shut down
                val context = AppContextProvider.getApp()
                // setPackage limits delivery of the broadcast to receivers inside this app.
                val intent = Intent("com.mirevex.argusvpn.SERVICE_CLOSE")
                    .setPackage(AppContextProvider.getApp().packageName)
                context.sendBroadcast(intent)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
