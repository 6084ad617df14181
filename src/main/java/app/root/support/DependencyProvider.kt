/*
 * Resolves one of two dependencies from the activity's Koin container each time it is invoked,
 * picking by the variant fixed at construction.
 */
package app.root.support

import com.mirevex.argusvpn.feature.root.RootActivity
import app.di2.ConnectionStateFlow
import org.koin.android.ext.android.getKoin
import events.VpnManager

class DependencyProvider(
    private val activity: RootActivity,
    private val variant: Int
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (variant) {
            // Variant 0 yields the connection state flow; any other value yields the VPN manager.
            0 -> activity.getKoin().get(ConnectionStateFlow::class, null, null)
            else -> activity.getKoin().get(VpnManager::class, null, null)
        }
}
