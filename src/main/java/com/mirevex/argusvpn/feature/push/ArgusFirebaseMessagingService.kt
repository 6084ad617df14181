/*
 * Receives Firebase Cloud Messaging pushes and turns them into background work and system
 * notifications. When the data map holds an "action" key, that value goes to handleAction on an IO
 * coroutine. Separately, any notification part is posted, with an optional link to open. A
 * refreshed token is logged as an analytics event and then passed to registerToken off the main
 * thread. The three delegates are built from PushDependency with an index each and resolve only on
 * first access.
 */
package com.mirevex.argusvpn.feature.push

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import analytics.AnalyticsTracker
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mirevex.argusvpn.R
import app.ui2.hasNotificationPermission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import pushsupport.PushDependency
import pushsupport.handleAction
import pushsupport.registerToken

class ArgusFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * A synchronized lazy runs its initializer once, even if service callbacks reach it from
     * different threads.
     */
    val notificationHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED, PushDependency(this, 0))
    val tokenStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED, PushDependency(this, 1))
    val preferenceStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED, PushDependency(this, 2))

    override fun onMessageReceived(message: RemoteMessage) {
        // Data and notification parts are handled independently, so a message carrying both
        // triggers the action and also shows a notification.
        if (message.data.isNotEmpty()) {
            Logger.info(
                "ArgusFirebaseMessagingService", "Message data payload: ${message.data}", null
            )

            if (message.data.containsKey("action")) {
                val action = message.data.getValue("action")
                // A fresh IO-dispatched scope lets the callback return at once instead of waiting
                // for handleAction.
                CoroutineScope(Dispatchers.IO).launch {
                    handleAction(action)
                }
            }
        }

        val notification = message.notification
        if (notification != null) {
            // Posts on the "default" channel, and only when the message has a notification part; a
            // data-only message never reaches this block.
            NotificationCompat.Builder(this, "default").apply {
                setSmallIcon(R.drawable.ic_app_small)
                setContentTitle(notification.title)
                setContentText(notification.body)
                setPriority(NotificationCompat.PRIORITY_DEFAULT)
                // A tap action exists only when the data map carries "url", which is then opened
                // with ACTION_VIEW; without it, tapping the notification does nothing.
                message.data["url"]?.let { url ->
                    setContentIntent(
                        PendingIntent.getActivity(
                            this@ArgusFirebaseMessagingService,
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
                // Without permission the built notification is simply dropped, but any data action
                // above has already been dispatched.
                if (hasNotificationPermission(this@ArgusFirebaseMessagingService)) {
                    // The millisecond clock cut to Int serves as the id, so notifications posted
                    // at different moments appear as separate entries rather than replacing each
                    // other.
                    val id = System.currentTimeMillis().toInt()
                    NotificationManagerCompat.from(this@ArgusFirebaseMessagingService).notify(id, build())
                }
            }
        }
    }

    /**
     * Casts the tokenStorage value to AnalyticsTracker to record the event, logs a fixed message
     * without the token itself, then hands the token to registerToken on an IO coroutine.
     */
    override fun onNewToken(token: String) {
        (tokenStorage as AnalyticsTracker).logEvent("Fcm_Token_Set")
        Logger.info("ArgusFirebaseMessagingService", "Refreshed token", null)
        CoroutineScope(Dispatchers.IO).launch {
            registerToken(token)
        }
    }
}
