/*
 * Starts the VPN: it prepares the controller, checks VPN consent on the main thread, and starts
 * VPNService as a foreground service only when no consent screen was launched. When consent is
 * needed, this routine does not start the service.
 */
package app.root.support

import android.content.Intent
import appcontext.AppContextProvider
import com.mirevex.argusvpn.feature.connect.VPNService
import com.mirevex.argusvpn.feature.root.RootActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VpnStartRoutine(private val activity: RootActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.vpnController.prepare()
        // The check runs on Main because it may launch an activity result request.
        val shown = withContext(Dispatchers.Main) {
            VpnPermissionChecker(activity).check()
        }
        // False covers both consent already held and the exception path, so the service is started
        // in both cases.
        if (shown) return
        val intent = Intent(AppContextProvider.getApp(), VPNService::class.java)
        withContext(Dispatchers.Main) {
            ForegroundServiceStarter(intent).start()
        }
    }
}
