/*
 * Checks AnalyticsTracker under Robolectric with a local BackendServer. A stored profile must turn
 * into the User_State and User_Id default parameters and survive a fresh ProfileStore over the
 * same preferences. A Launch event must reach the HiAnalytics recorder with the app version added
 * and, on a Huawei device, reach the backend's metrics with the push token. Koin is started only
 * in the second test; Koin and the server are both stopped after each test.
 */
package analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.PushApi
import app.billing3.ProfileData
import app.billing3.Subscription
import app.profile.ProfileStore
import app.push.PushManagerImpl
import android.content.pm.PackageInfo
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import app.settings.SettingsStore
import backend.BackendServer
import backend.backendClient
import com.huawei.hms.analytics.HiAnalytics
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import kotlin.time.Duration.Companion.days

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTrackerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = BackendServer().start()
    // A device with Huawei's services, so the push token comes from the HMS token source.
    private val pushManager = PushManagerImpl(context).also {
        // The package is installed in Robolectric's package manager while the field is built, so
        // it is in place before either test asks the manager for a token.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun storedProfileSetsTheUserStateAndSurvivesARestart() {
        val tracker = AnalyticsTracker(context, pushManager)
        val store = ProfileStore(SettingsStore(context, "user_pref"), tracker)
        // Before any profile is stored, the tracker reports the signed-out state.
        assertEquals("Not_Authorized", tracker.defaultParams["User_State"])
        val end = (Clock.System.now() + 30.days).toLocalDateTime(TimeZone.currentSystemDefault())
        val profile = ProfileData(1, "u-1", "ann@example.com", "at", "rt", "ru", subscription = Subscription(end, isActive = true))
        // Storing the profile is what updates the tracker. The subscription ends 30 days ahead and
        // is active, so the state becomes Premium, and id 1 is sent as the string "1".
        store.profile = profile
        assertEquals("Premium", tracker.defaultParams["User_State"])
        assertEquals("1", tracker.defaultParams["User_Id"])

        // A second store and tracker over the same user_pref file read back an equal profile, the
        // way a restart would.
        val restarted = ProfileStore(SettingsStore(context, "user_pref"), AnalyticsTracker(context, pushManager))
        assertEquals(profile, restarted.profile)
    }

    @Test
    fun launchOfAUserWithoutPremiumSendsThePushTokenMetric() {
        ShadowBuild.setManufacturer("HUAWEI")
        // Koin holds a PushApi bound to this test server's URL, so the metric is expected to
        // arrive at this server.
        startKoin { modules(module { single { PushApi(backendClient(server.url, ProfileStore(SettingsStore(context, "user_pref"), AnalyticsTracker(context, pushManager))), pushManager) } }) }
        AnalyticsTracker(context, pushManager).logEvent("Launch", mapOf("Source" to "test"))

        // The last event in this HiAnalytics instance's record must be this Launch.
        val (name, params) = HiAnalytics.getInstance(context).events.last()
        assertEquals("Launch", name)
        assertEquals("test", params.getString("Source"))
        // App_Version was not passed by the caller, so the tracker adds it to every event's
        // parameters.
        assertEquals("1.2.0", params.getString("App_Version"))
        val deadline = System.currentTimeMillis() + 10_000
        // The metric is sent asynchronously, so the test polls every 20 ms for up to 10 seconds
        // before checking.
        while (server.metrics.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Fetching the token again gives the value the metric body must carry.
        val token = runBlocking { pushManager.fetchToken().getOrThrow() }
        // single() fails if more than one metric arrived. The body names the event LAUNCH and
        // holds exactly the token.
        assertEquals("""{"event":"LAUNCH","token":"$token"}""", server.metrics.single().toString())
    }
}
