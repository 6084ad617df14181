package app.login

import analytics.AnalyticsTracker
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.PushApi
import app.device.DeviceIdProvider
import app.device.RootActivityProvider
import app.google.GoogleIdTokenFetcher
import app.profile.ClientSyncer
import app.profile.ProfileStore
import app.push.PushManagerImpl
import app.servers.ServerSync
import app.servers.ServersState
import app.settings.SettingsStore
import backend.BackendServer
import backend.backendClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowServiceManager
import servers.fetch.ServersRepository
import subscription.data.SubscriptionRepository
import subscription.data.SubscriptionSyncer
import java.util.concurrent.atomic.AtomicInteger

/** Google sign-in from the login view model, with the real Credential Manager and no Google account signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleSignInTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, which tearDown
     * stops.
     */
    private val server = BackendServer().start()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = server.stop()

    @Test
    fun withoutAnIdTokenTheErrorIsShownAndTheBackendIsNotCalled() {
        // A Huawei device, so the analytics events go to the HiAnalytics stand-in.
        ShadowBuild.setManufacturer("HUAWEI")
        // Robolectric's framework credential service never answers; without it Credential Manager
        // takes the manifest's Google provider, which has no signed-in account, so no ID token is given.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val push = PushManagerImpl(context)
        val store = ProfileStore(SettingsStore(context, "user_pref"), AnalyticsTracker(context, push))
        val http = backendClient(server.url, store)
        val requests = AtomicInteger()
        // Every request the client makes is counted, so the test can show that the backend stayed
        // untouched.
        http.plugin(HttpSend).intercept { request -> requests.incrementAndGet(); execute(request) }
        val api = PushApi(http, push)
        val servers = ServerSync(ServersRepository(http, DeviceIdProvider(SettingsStore(context, "app_pref"))), ServersState(SettingsStore(context, "user_pref")), store)
        val signIn = SignInInteractor(AuthRepository(http), api, store, SubscriptionSyncer(SubscriptionRepository(http), store), servers, push)
        // setup() runs the activity to resumed, and the fetcher gets it as its
        // RootActivityProvider.
        val activity = Robolectric.buildActivity(ProviderActivity::class.java).setup().get()
        val viewModel = LoginViewModel(signIn, GoogleIdTokenFetcher(activity), AnalyticsTracker(context, push), ClientSyncer(SettingsStore(context, "app_pref"), api))

        // The collector starts before the event is sent so that it is listening when the first
        // effect comes. It runs on Default because the test thread drives the main looper below.
        val effect = CoroutineScope(Dispatchers.Default).async { viewModel.events.first() }
        viewModel.sendEvent(AccountActionContinuation)
        // The view model hands its state and effects back on the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        // Idling the main looper runs the posted work, and the 10 s deadline keeps a silent
        // failure from hanging the test.
        while (!effect.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // If the deadline passed first, getCompleted throws instead of returning.
        assertTrue(effect.getCompleted() is ShowToast)
        assertFalse(viewModel.state.value.googleLoading)
        // Without a token, sign-in stops before any request is made.
        assertEquals(0, requests.get())
    }
}

/** An activity in RootActivity's place: what Koin hands the fetcher as RootActivityProvider. */
class ProviderActivity : Activity(), RootActivityProvider
