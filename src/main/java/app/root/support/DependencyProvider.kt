package app.root.support

import com.mirevex.argusvpn.feature.root.RootActivity
import app.di2.ConnectionStateFlow
import app.ui2.AppInfo
import events.VpnManager

class DependencyProvider(
    private val activity: RootActivity,
    private val variant: Int
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (variant) {
            // Variant 0 resolves ConnectionStateFlow from Koin; every other variant resolves
            // VpnManager.
            0 -> AppInfo.getKoin(activity).get(null, ConnectionStateFlow::class, null)
            else -> AppInfo.getKoin(activity).get(null, VpnManager::class, null)
        }
}
