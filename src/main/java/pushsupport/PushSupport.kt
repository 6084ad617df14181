package pushsupport

import analytics.AnalyticsTracker
import android.app.Service
import app.auth.PushApi
import app.billing3.ProfileUtils
import app.profile.ProfileStore
import com.mirevex.argusvpn.feature.push.ArgusFirebaseMessagingService
import com.mirevex.argusvpn.feature.push.ArgusHuaweiMessagingService
import logging.ErrorReporter
import logging.Logger
import org.koin.core.context.GlobalContext

/**
 * The push services' lazily resolved dependencies from the app's Koin graph: 0 the backend API,
 * 1 analytics, 2 the profile store.
 */
class PushDependency(service: Service, private val kind: Int) : () -> Any {
    /**
     * Each call resolves the dependency from the global Koin graph, so Koin must be started before
     * a push arrives. Any kind above 1 gets the profile store.
     */
    override fun invoke(): Any {
        val koin = GlobalContext.get()
        return when (kind) {
            0 -> koin.get<PushApi>()
            1 -> koin.get<AnalyticsTracker>()
            else -> koin.get<ProfileStore>()
        }
    }
}

typealias HuaweiDependency = PushDependency

/** Sends a refreshed push token to the backend, with the profile's language. */
suspend fun ArgusFirebaseMessagingService.registerToken(token: String) =
    sendToken(notificationHelper as PushApi, preferenceStore as ProfileStore, token)

/**
 * Same path as the Firebase token, so both providers send the profile's language with it.
 */
suspend fun ArgusHuaweiMessagingService.registerHuaweiToken(token: String) =
    sendToken(notificationHelper as PushApi, preferenceStore as ProfileStore, token)

private suspend fun sendToken(api: PushApi, profileStore: ProfileStore, token: String) {
    // A failed registration is only logged, and nothing here retries it.
    api.registerToken(pushToken = token, language = ProfileUtils.languageOf(profileStore.profile))
        .onFailure { ErrorReporter.report(it, "PushSupport") { "Failed to register push token" } }
}

/**
 * A push message's data action. The app names no actions, so each one is only logged.
 */
fun handleAction(action: String) {
    Logger.info("PushSupport", "Push action: $action", null)
}

fun handleHuaweiAction(action: String) = handleAction(action)
