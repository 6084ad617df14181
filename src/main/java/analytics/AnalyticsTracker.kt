/*
 * Sends analytics events to HiAnalytics on Huawei devices and to Firebase Analytics elsewhere,
 * each merged with default parameters from the screen name, device, app version and user
 * properties. setUserProfile rebuilds those properties from an AuthState, and logEvent reads
 * User_State from them when it decides whether a Launch event starts a background push-token
 * update through the lazily resolved PushApi.
 */
package analytics

import android.content.Context
import android.os.Build
import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.huawei.hms.analytics.HiAnalytics
import app.push.PushManager
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import app.auth.PushApi
import app.ui2.DeviceInfo
import app.billing3.ActiveState
import app.billing3.AuthState
import app.billing3.ProfileData
import app.billing3.ProfileUtils
import app.billing3.SubscriptionEnded
import app.billing3.SubscriptionTypeResolver

class AnalyticsTracker(
    private val context: Context,
    val pushManager: PushManager,
) {
    /**
     * Resolved from Koin's global context only on first access, so Koin must be started before the
     * first token update; the synchronized lazy stops concurrent IO coroutines from resolving it
     * twice.
     */
    val repository: Lazy<PushApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<PushApi>() }

    /**
     * Replaced as a whole by setUserProfile, and merged last in defaultParams, so its keys win
     * over the built-in defaults.
     */
    var userProperties = emptyMap<String, String>()
    var screenName: String? = null

    /**
     * Rebuilt on every read, so it always reflects the current screenName and userProperties.
     */
    val defaultParams: Map<String, String>
        get() {
            val map = mutableMapOf<String, String>()

            map["Screen_Name"] = screenName ?: "none"
            map["OS_Name"] = "Android"
            map["OS_Version"] = DeviceInfo.getInstance().osVersion
            map["App_Version"] = "1.2.0"

            map.putAll(userProperties)
            return map
        }

    fun logEvent(event: String, params: Map<String, Any> = emptyMap()) {
        val m = Build.MANUFACTURER

        // Log event to analytics provider
        if (m.equals("HUAWEI", true)) {
            val logger = context.let(HiAnalytics::getInstance)
            // In defaultParams + params the caller's params win on a key clash, and every value is
            // sent as its toString text.
            val map = defaultParams + params
            val bundle = Bundle().apply { map.forEach { putString(it.key, it.value.toString()) } }
            logger.onEvent(event, bundle)
        } else {
            // Shared analytics instance of the default Firebase app, created once
            val insta = Firebase.analytics
            val map = defaultParams + params
            val bundle1 = Bundle().apply {
                map.forEach {
                    val k = it.key
                    val v = it.value
                    // Values of any other type, such as Float or a nested map, match no branch and
                    // are left out of the Firebase bundle.
                    when (v) {
                        is Boolean -> putBoolean(k, v)
                        is Int -> putInt(k, v)
                        is String -> putString(k, v)
                        is Double -> putDouble(k, v)
                        is Long -> putLong(k, v)
                    }
                }
            }

            insta.logEvent(event, bundle1)
        }

        val s = defaultParams
        // Names are matched exactly and sent uppercased, e.g. Auth becomes AUTH; Launch qualifies
        // whenever User_State is not Premium, including when setUserProfile has never set it.
        val pushEvent = when {
            event == "View_Item_List" -> event.uppercase(java.util.Locale.ROOT)
            event == "Auth" -> event.uppercase(java.util.Locale.ROOT)
            event == "Launch" && s["User_State"] != "Premium" -> event.uppercase(java.util.Locale.ROOT)
            else -> null
        }

        // Update token for Auth and View_Item_List events, and for Launch when the user is not premium
        if (pushEvent != null) {
            // Launched on GlobalScope, so the token update is tied to no caller's scope and
            // logEvent returns without waiting for it.
            GlobalScope.launch(Dispatchers.IO) {
                AnalyticsSendCoroutine(this@AnalyticsTracker, pushEvent).invoke()
            }
        }
    }

    fun logEventSimple(event: String) {
        logEvent(event, emptyMap())
    }

    fun setUserProfile(profileState: AuthState) {
        val userState = (when (profileState) {
            is ProfileData -> {
                val subscriptionState = profileState.subscription.let(SubscriptionTypeResolver::resolve)
                // ActiveState gives Premium and SubscriptionEnded gives Premium_Ended; any other
                // resolved state is No_Subscription, and a state that is not ProfileData becomes
                // Not_Authorized.
                when (subscriptionState) {
                    is ActiveState -> "Premium"
                    is SubscriptionEnded -> "Premium_Ended"
                    else -> "No_Subscription"
                }
            }
            else -> "Not_Authorized"
        })

        // Without a profile only the language and state are kept, so User_Id and User_Email from
        // an earlier login are dropped.
        userProperties =
            if (profileState is ProfileData) {
                mapOf(
                    "User_Id" to profileState.id.toString(),
                    "User_Email" to profileState.email,
                    "System_Language" to profileState.lang,
                    "User_State" to userState
                )
            } else {
                mapOf(
                    "System_Language" to ProfileUtils.languageOf(profileState),
                    "User_State" to userState
                )
            }
    }
}
