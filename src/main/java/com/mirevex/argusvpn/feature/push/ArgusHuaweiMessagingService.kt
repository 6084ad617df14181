/*
 * Receives Huawei Mobile Services pushes and mirrors the Firebase handling for that platform. The
 * data payload arrives as a JSON string and is decoded into a string map. An "action" entry is
 * dispatched to handleHuaweiAction on an IO coroutine. Any notification part is shown, using a
 * "url" taken from the payload's map form as its tap target. New tokens are logged as an analytics
 * event and then sent to registerHuaweiToken in the background. The lazy fields come from
 * HuaweiDependency, indexed 0 to 2.
 */
package com.mirevex.argusvpn.feature.push

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import analytics.AnalyticsTracker
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.mirevex.argusvpn.R
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import app.ui2.hasNotificationPermission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import logging.Logger
import pushsupport.HuaweiDependency
import pushsupport.handleHuaweiAction
import pushsupport.registerHuaweiToken

class ArgusHuaweiMessagingService : HmsMessageService() {

    val notificationHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED, HuaweiDependency(this, 0))
    val tokenStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED, HuaweiDependency(this, 1))
    val preferenceStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED, HuaweiDependency(this, 2))

    override fun onMessageReceived(message: RemoteMessage) {
        val dataPayload = message.data
        if (dataPayload.isNotEmpty()) {
            // Any payload that is not a JSON object of string values falls back to an empty map,
            // so bad data neither throws nor triggers an action. For example, {"action":"x"}
            // yields action = x, while [1,2] yields nothing.
            val map = runCatching<Map<String, String>> {
                Json.decodeFromString(dataPayload)
            }.getOrDefault(emptyMap())

            if (map.containsKey("action")) {
                val action = map.getValue("action")
                // A separate IO scope keeps the messaging callback from blocking while the action
                // runs.
                CoroutineScope(Dispatchers.IO).launch {
                    handleHuaweiAction(action)
                }
            }
        }

        // Skipped entirely for data-only messages; the action above is dispatched either way.
        message.notification?.let { notification ->
            NotificationCompat.Builder(this, "default").apply {
                setSmallIcon(R.drawable.ic_app_small)
                setContentTitle(notification.title)
                setContentText(notification.body)
                setPriority(NotificationCompat.PRIORITY_DEFAULT)
                // The url comes from dataOfMap, the SDK's map form of the payload, not from the
                // map decoded above.
                message.dataOfMap["url"]?.let { url ->
                    setContentIntent(
                        PendingIntent.getActivity(
                            this@ArgusHuaweiMessagingService,
                            0,
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                    url
                                )
                            ),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                }
            }.run {
                // Nothing is posted without notification permission; the builder is discarded.
                if (hasNotificationPermission(this@ArgusHuaweiMessagingService)) {
                    // The current time in milliseconds, truncated to Int, gives each notification
                    // its own id so earlier ones are not replaced.
                    val id = System.currentTimeMillis().toInt()
                    NotificationManagerCompat.from(this@ArgusHuaweiMessagingService).notify(id, build())
                }
            }
        }
    }

    /**
     * The event name is the only thing sent to the analytics cast of tokenStorage; registration of
     * the token itself runs later on an IO coroutine.
     */
    override fun onNewToken(token: String) {
        (tokenStorage as AnalyticsTracker).logEvent("Huawei_Token_Set")
        Logger.info("ArgusHuaweiMessagingService", "Refreshed token", null)
        CoroutineScope(Dispatchers.IO).launch {
            registerHuaweiToken(token)
        }
    }
}
