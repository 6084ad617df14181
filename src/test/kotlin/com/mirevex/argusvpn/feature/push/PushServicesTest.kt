package com.mirevex.argusvpn.feature.push

import analytics.AnalyticsTracker
import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.PushApi
import app.profile.ProfileStore
import app.push.PushManagerImpl
import app.settings.SettingsStore
import app.signup.RegistrationRepository
import backend.BackendServer
import backend.backendClient
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.push.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The app's Huawei push service, with the dependencies that it looks up in Koin. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushServicesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = BackendServer().start()
    private val push = PushManagerImpl(context)
    private val tracker = AnalyticsTracker(context, push)
    private val store = ProfileStore(SettingsStore(context, "user_pref"), tracker)
    private val api = PushApi(backendClient(server.url, store), push)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun huaweiPushRegistersItsTokenAndShowsItsNotification() {
        ShadowBuild.setManufacturer("HUAWEI")
        startKoin { modules(module { single { api }; single { tracker }; single { store } }) }
        store.profile = runBlocking {
            RegistrationRepository(backendClient(server.url, store)).register("ann@example.com", "secret1", "secret1", "DE", "").getOrThrow()
        }
        val service = Robolectric.buildService(ArgusHuaweiMessagingService::class.java).create().get()

        service.onNewToken("hms-1")
        val deadline = System.currentTimeMillis() + 10_000
        while (server.account("ann@example.com")!!.deviceTokens.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(setOf("hms-1"), server.account("ann@example.com")!!.deviceTokens)
        assertEquals("Huawei_Token_Set", HiAnalytics.getInstance(context).events.last().first)

        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val message = RemoteMessage("""{"url":"https://example.com/offer","action":"sync"}""", RemoteMessage.Notification("Sale", "Half price"))
        // Without the notification permission nothing is posted.
        shadowOf(context).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(message)
        assertEquals(0, notifications.allNotifications.size)
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(message)
        val shown = notifications.allNotifications.single()
        assertEquals("Sale" to "Half price", shown.extras.getString(Notification.EXTRA_TITLE) to shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("https://example.com/offer", shadowOf(shown.contentIntent).savedIntent.dataString)
    }
}
