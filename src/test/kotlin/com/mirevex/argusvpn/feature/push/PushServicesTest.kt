/*
 * Tests the Huawei and Firebase push services from a new token to a shown notification, against a
 * local BackendServer. The fields build one chain: the push manager feeds the analytics tracker,
 * the tracker feeds the profile store, and the store and server URL feed the push API. signIn puts
 * the API, tracker and store into Koin and registers an account, so the services can upload their
 * token. Each test then waits for the token to reach the account. It then delivers messages with
 * and without the notification permission, and with and without a link. tearDown stops Koin and
 * the server.
 */
package com.mirevex.argusvpn.feature.push

import analytics.AnalyticsTracker
import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.auth.PushApi
import app.profile.ProfileStore
import app.push.PushManagerImpl
import app.settings.SettingsStore
import app.signup.RegistrationRepository
import backend.BackendServer
import backend.backendClient
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage as FirebaseRemoteMessage
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.push.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/** The app's Huawei and Firebase push services, with the dependencies that they look up in Koin. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushServicesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Started when the test instance is built; JUnit creates one instance per test, so each test
     * gets a fresh server, which tearDown stops.
     */
    private val server = BackendServer().start()
    private val push = PushManagerImpl(context)
    private val tracker = AnalyticsTracker(context, push)
    private val store = ProfileStore(SettingsStore(context, "user_pref"), tracker)
    /**
     * The same store instance goes to the client and into Koin, so the profile signIn stores is
     * the one both see.
     */
    private val api = PushApi(backendClient(server.url, store), push)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun huaweiPushRegistersItsTokenAndShowsItsNotification() {
        // Set before the service is created, so anything the service reads about the device at
        // creation sees a Huawei phone.
        ShadowBuild.setManufacturer("HUAWEI")
        signIn()
        val service = Robolectric.buildService(ArgusHuaweiMessagingService::class.java).create().get()

        service.onNewToken("hms-1")
        // The upload is not awaited by onNewToken, hence the polling helper.
        assertTokenReachesTheAccount("hms-1")
        // Only the name of the last recorded event is compared, as the first part of its pair.
        assertEquals("Huawei_Token_Set", HiAnalytics.getInstance(context).events.last().first)

        val message = RemoteMessage("""{"url":"https://example.com/offer","action":"sync"}""", RemoteMessage.Notification("Sale", "Half price"))
        // Without the notification permission nothing is posted.
        shadowOf(context).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(message)
        // Denying the permission must leave the notification list at zero.
        assertEquals(0, notifications.allNotifications.size)
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(message)
        assertShownWithItsLink()
        // The same notification with empty data carries no url.
        assertShownWithoutALink { service.onMessageReceived(RemoteMessage("", RemoteMessage.Notification("Sale", "Half price"))) }
    }

    @Test
    fun firebasePushReachesItsReceiverRegistersItsTokenAndShowsItsNotification() {
        // Play services hands a message to the app as this broadcast, for firebase-messaging's receiver.
        val receive = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.packageName)
        val receivers = context.packageManager.queryBroadcastReceivers(receive, 0)
        // Exactly one receiver must answer this action, and it must be firebase-messaging's.
        assertEquals(listOf("com.google.firebase.iid.FirebaseInstanceIdReceiver"), receivers.map { it.activityInfo.name })

        // As ArgusApp's start on a phone with Google's services; analytics go to Firebase.
        FirebaseApp.initializeApp(context)
        signIn()
        val service = Robolectric.buildService(ArgusFirebaseMessagingService::class.java).create().get()

        service.onNewToken("fcm-1")
        assertTokenReachesTheAccount("fcm-1")

        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // These keys follow firebase-messaging's wire format: gcm.n.e marks the bundle as carrying
        // a notification, and gcm.n.title and gcm.n.body give its title and body. url and action
        // are the app's own data.
        val data = mapOf("gcm.n.e" to "1", "gcm.n.title" to "Sale", "gcm.n.body" to "Half price", "url" to "https://example.com/offer", "action" to "sync")
        service.onMessageReceived(FirebaseRemoteMessage(Bundle().apply { data.forEach { putString(it.key, it.value) } }))
        assertShownWithItsLink()
        // Removes both link keys, leaving only the notification part.
        val withoutLink = data - "url" - "action"
        assertShownWithoutALink { service.onMessageReceived(FirebaseRemoteMessage(Bundle().apply { withoutLink.forEach { putString(it.key, it.value) } })) }
    }

    /**
     * A getter, so each use reads the shadow of the current notification manager.
     */
    private val notifications get() = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Registers ann@example.com and keeps her profile; the push services find the API, analytics and store in Koin. */
    private fun signIn() {
        startKoin { modules(module { single { api }; single { tracker }; single { store } }) }
        // getOrThrow fails the test if registration fails; the returned profile becomes the
        // signed-in one.
        store.profile = runBlocking {
            RegistrationRepository(backendClient(server.url, store)).register("ann@example.com", "secret1", "secret1", "DE", "").getOrThrow()
        }
    }

    private fun assertTokenReachesTheAccount(token: String) {
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 s; if the account is missing, the !! fails with a
        // NullPointerException instead.
        while (server.account("ann@example.com")!!.deviceTokens.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // The token set must equal exactly this one token, so a second or leftover token would
        // also fail.
        assertEquals(setOf(token), server.account("ann@example.com")!!.deviceTokens)
    }

    private fun assertShownWithItsLink() {
        // single() fails unless exactly one notification is shown.
        val shown = notifications.allNotifications.single()
        assertEquals("Sale" to "Half price", shown.extras.getString(Notification.EXTRA_TITLE) to shown.extras.getString(Notification.EXTRA_TEXT))
        // The pending intent's saved intent must carry the message's url as its data.
        assertEquals("https://example.com/offer", shadowOf(shown.contentIntent).savedIntent.dataString)
    }

    /** A notification that carries no link is shown too, and opens nothing. */
    private fun assertShownWithoutALink(deliver: () -> Unit) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        // Delivered after cancelAll, so single() below sees only this message's notification.
        deliver()
        val shown = notifications.allNotifications.single()
        assertEquals("Sale", shown.extras.getString(Notification.EXTRA_TITLE))
        // A null content intent means tapping the notification opens nothing.
        assertNull(shown.contentIntent)
    }
}
