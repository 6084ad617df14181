package animation.layer

import analytics.AnalyticsTracker
import android.content.Context
import app.apps.InstalledAppsRepository
import app.billing.BillingManager
import app.push.PushManager
import app.push.PushManagerImpl
import app.settings.SettingsStore
import app.util.ContextHolder
import org.koin.core.scope.Scope

/**
 * The Koin definition of each singleton that is built on the application context
 * (app/di2/ContextDefinitions.kt); kind picks the type, one kind per definition.
 */
class ContextFactory(val context: Context, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be the Koin Scope. Anything else throws ClassCastException.
        val scope = p1 as Scope
        // Kinds 0 and 1 differ only by store file name. Any kind above 5 builds the installed-apps
        // repository.
        return when (kind) {
            0 -> SettingsStore(context, "app_pref")
            1 -> SettingsStore(context, "user_pref")
            2 -> ContextHolder(context)
            3 -> AnalyticsTracker(context, scope.get<PushManager>())
            4 -> BillingManager(context, scope.get())
            5 -> PushManagerImpl(context)
            else -> InstalledAppsRepository(context)
        }
    }
}
