/*
 * Registers an account on a local BackendServer and builds SubscriptionViewModel with a real
 * BillingManager on a device where billing setup fails. The first effect must be a ShowError
 * starting with Error setting up billing, and the products must stay unloaded. A later
 * SubscriptionAction must log no Pay_Button_Clicked, record no purchase on the server and leave
 * the stored profile without an active subscription.
 */
package app.billing2

import analytics.AnalyticsTracker
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingManager
import app.billing3.ProfileData
import app.device.DeviceIdProvider
import app.device.RootActivityProvider
import app.profile.ProfileStore
import app.push.PushManagerImpl
import app.servers.ServersState
import app.settings.SettingsStore
import app.signup.RegistrationRepository
import app.store.StoreApi
import backend.BackendServer
import backend.backendClient
import com.huawei.hms.analytics.HiAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import servers.fetch.ServersRepository

/** The paywall on a device whose Play billing answers unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaywallUnpaidTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = BackendServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun billingErrorIsShownAndThePayButtonBuysNothing() = runBlocking {
        // Analytics go to the Huawei stand-in, which keeps the events.
        ShadowBuild.setManufacturer("HUAWEI")
        val tracker = AnalyticsTracker(context, PushManagerImpl(context))
        val store = ProfileStore(SettingsStore(context, "user_pref"), tracker)
        // The registration result becomes the stored profile, so the client built next sends that
        // account's token.
        store.profile = RegistrationRepository(backendClient(server.url, store))
            .register("ann@example.com", "secret1", "secret1", "DE", "").getOrThrow()
        val http = backendClient(server.url, store)
        // Every collaborator shares the same store and HTTP client. BillingManager gets an
        // anonymous RootActivityProvider that overrides nothing.
        val viewModel = SubscriptionViewModel(
            BillingManager(context, object : RootActivityProvider {}),
            store,
            ServersState(SettingsStore(context, "user_pref")),
            tracker,
            StoreApi(http),
            ServersRepository(http, DeviceIdProvider(SettingsStore(context, "app_pref"))),
            SubscriptionFetcher(StoreApi(http), store)
        )

        viewModel.handleEvent(PromocodeTextEvent)
        // The billing error must be the view model's first effect, and the test waits at most 10
        // seconds for it.
        val effect = withTimeout(10_000) { viewModel.events.first() }
        assertTrue(effect.toString(), (effect as ShowError).message.startsWith("Error setting up billing"))
        assertEquals(false, viewModel.state.value.isProductsLoaded)

        // With no products loaded, the pay action must leave no trace in analytics, on the server
        // or in the profile.
        viewModel.handleEvent(SubscriptionAction)
        val events = HiAnalytics.getInstance(context).events.map { it.first }
        assertTrue(events.toString(), "Pay_Button_Clicked" !in events)
        assertTrue(server.account("ann@example.com")!!.purchases.isEmpty())
        assertTrue((store.profile as ProfileData).subscription?.isActive != true)
    }
}
