/*
 * Drives the app's backend client layer end to end under Robolectric against a local HTTP backend,
 * checking both the Result each call returns and the state the server records (accounts, codes,
 * device tokens, metrics, feedback). Each test gets a fresh server, since JUnit builds one
 * instance per test method, and tearDown stops it. The helpers client(), api() and register()
 * build Ktor clients, each tied to its own ProfileStore, so a profile stored for one account is
 * never read by another. Most tests register accounts first and then run repositories, interactors
 * and use cases on top of them. One test starts its own HttpServer instead, to answer with
 * envelopes whose success is false.
 */
package app.auth

import actions.ReferralRepository
import android.content.pm.PackageInfo
import app.auth.ProfileLoaderImpl
import app.billing2.SubscriptionFetcher
import app.billing3.AuthState
import app.billing3.ProfileUtils
import app.language.ProfileLanguageLoader
import app.login.SignInInteractor
import app.push.PushManagerImpl
import app.servers.ServerSync
import app.servers.ServersState
import app.session.ConfirmEmailUseCase
import app.signup.SignUpFlow
import org.robolectric.Shadows.shadowOf
import subscription.data.SubscriptionSyncer
import analytics.AnalyticsTracker
import app.billing3.ProfileEmpty
import app.login.LogoutUseCase
import app.paywall.PaywallInteractor
import app.profile.ProfileStore
import events.VpnManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import vpn.VpnAction
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.device.DeviceConfiguration
import app.device.DeviceIdProvider
import app.device.DeviceType
import app.device.VendorType
import app.settings.SettingsStore
import app.state.SearchRepository
import app.ui2.AppInfo
import java.util.Base64
import io.ktor.client.HttpClient
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import servers.fetch.ServersRepository
import app.billing3.ProfileData
import app.billing3.Purchase2
import app.billing3.PurchaseState
import app.billing3.WelcomeTrial
import app.billing3.WelcomeTrialInterval
import app.deleteaccount.DeleteAccountInteractor
import app.login.AuthRepository
import app.signup.RegistrationRepository
import app.store.StoreApi
import app.vpn.ui.ResetPasswordInteractor
import backend.BackendServer
import backend.backendClient
import error.model.ApiException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import subscription.data.SubscriptionRepository
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

/** The backend calls of the first commit (PushApi and the repositories on top of it) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendApiTest {
    private val server = BackendServer().start()
    /**
     * Counts calls of the sign-out callback that client() hands to backendClient;
     * unauthorizedCallsFailAndSignOut expects 1 after the first 401 and 2 after the second.
     */
    private val logouts = AtomicInteger()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    // A device with Huawei's services, so push tokens come from the HMS token source.
    private val push = PushManagerImpl(context).also {
        // The package is installed while push is being built, so it is already present before any
        // test calls push.fetchToken().
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })
    }

    init {
        // The app's start stores the device configuration here.
        AppInfo.config = DeviceConfiguration(manufacturer = VendorType.Other, osVersion = "14", deviceType = DeviceType.Mobile)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Suffix for preference file names: the first client() call uses user_pref_0, the next
     * user_pref_1, and so on, so no two helper clients share a stored profile.
     */
    private var stores = 0

    // Each client reads the token from its own stored profile, as the app's client does.
    private fun client(profile: ProfileData? = null): HttpClient {
        val store = ProfileStore(SettingsStore(context, "user_pref_${stores++}"), AnalyticsTracker(context, push))
        // With profile null nothing is stored, so the client sends requests from a fresh
        // preference file with no account's token.
        profile?.let { store.profile = it }
        // The trailing lambda is the sign-out callback; every call to it increments logouts.
        return backendClient(server.url, store) { logouts.incrementAndGet() }
    }

    /**
     * With no argument the PushApi's client has no stored profile, which updateToken in
     * deviceTokenLanguageAndMetrics and the 401 case rely on.
     */
    private fun api(profile: ProfileData? = null) = PushApi(client(profile), push)

    /**
     * getOrThrow fails the test at once if registration fails; the returned ProfileData supplies
     * the uuid, referralCode and profile that later calls reuse.
     */
    private fun register(email: String, referralCode: String = ""): ProfileData = runBlocking {
        // register(email, password, name, surname, referralCode) fills repeat_password and country
        // from its third and fourth arguments.
        RegistrationRepository(client()).register(email, "secret1", "secret1", "DE", referralCode).getOrThrow()
    }

    @Test
    fun signUpConfirmEmailAndSignInThroughTheUseCases() = runBlocking {
        // Built as the app's modules build them: one client that reads the stored profile's token.
        val store = ProfileStore(SettingsStore(context, "user_pref"), AnalyticsTracker(context, push))
        // Unlike client(), this client is given no sign-out callback, so logouts is not touched
        // here.
        val http = backendClient(server.url, store)
        val api = PushApi(http, push)
        // ServersState reads the same user_pref file as the store; the last assertion of this
        // block builds a second one on that file to check that the sync persisted its state.
        val serversState = ServersState(SettingsStore(context, "user_pref"))
        val subscriptions = SubscriptionSyncer(SubscriptionRepository(http), store)
        val servers = ServerSync(ServersRepository(http, DeviceIdProvider(SettingsStore(context, "app_pref"))), serversState, store)

        // SignUpViewModel passes email, password, repeated password, country and referral code.
        val signUp = SignUpFlow(RegistrationRepository(http), api, store, subscriptions, servers, push)
        // The stored profile stays email_not_verified until the emailed code is confirmed below.
        val profile = signUp.signUp("ann@example.com", "secret1", "secret1", "DE", "").getOrThrow() as ProfileData
        assertEquals("email_not_verified", (store.profile as ProfileData).status)
        // A second sign-up with the same email must fail.
        assertTrue(signUp.signUp("ann@example.com", "secret1", "secret1", "DE", "").isFailure)
        // The account holds exactly the push manager's token, so sign-up registered it with the
        // backend.
        assertEquals(setOf(push.fetchToken().getOrThrow()), server.account("ann@example.com")!!.deviceTokens)
        assertEquals(listOf("DE", "NL", "FI"), serversState.state.value.serversResponse!!.servers.map { it.country })
        // The synced config must contain the new account's uuid.
        assertTrue(serversState.state.value.config!!.contains(profile.uuid))
        assertEquals(serversState.state.value, ServersState(SettingsStore(context, "user_pref")).state.value)

        val confirm = ConfirmEmailUseCase(api, store)
        assertTrue(confirm.sendCode("ann@example.com").isSuccess)
        val code = server.account("ann@example.com")!!.code!!
        // code + 1 is a code that cannot match: if the server kept 1234, 1235 is sent and the
        // failure must be an ApiException with message Wrong code.
        assertEquals("Wrong code", (confirm.verifyCode("ann@example.com", code + 1).exceptionOrNull() as ApiException).message)
        assertTrue(confirm.verifyCode("ann@example.com", code).isSuccess)
        // Only after a successful verification does reloading the profile turn its status to
        // active.
        assertTrue(ProfileLoaderImpl(api, store).loadClientProfile().isSuccess)
        assertEquals("active", (store.profile as ProfileData).status)
        assertEquals(WelcomeTrial(WelcomeTrialInterval.Day, 3), api.syncSettings().getOrThrow().welcomeTrial)
        assertEquals("ru", ProfileLanguageLoader(api, store).loadProfileLanguage("ru").getOrThrow())
        assertEquals("ru", ProfileUtils.languageOf(store.profile))

        val purchase = Purchase2("token-1", "argus_subscription", "com.mirevex.argusvpn", true, "GPA.1", PurchaseState.PURCHASED)
        // Confirming the purchase through StoreApi must leave an active subscription in the stored
        // profile.
        assertTrue(SubscriptionFetcher(StoreApi(http), store).fetchSubscription(purchase).isSuccess)
        assertEquals(true, (store.profile as ProfileData).subscription!!.isActive)

        // Clearing the session first means a failed sign-in must leave the store at AuthState.None
        // rather than at the old profile.
        store.profile = AuthState.None
        val signIn = SignInInteractor(AuthRepository(http), api, store, subscriptions, servers, push)
        assertTrue(signIn.signIn("ann@example.com", "wrong1").isFailure)
        assertEquals(AuthState.None, store.profile)
        val signedIn = signIn.signIn("ann@example.com", "secret1").getOrThrow()
        // Sign-in must return the uuid that sign-up created, with status active after the email
        // check above.
        assertEquals(profile.uuid to "active", signedIn.uuid to signedIn.status)
        // The subscription comes from the backend's sync after sign-in, not from the login answer.
        assertEquals(true, (store.profile as ProfileData).subscription!!.isActive)
    }

    @Test
    fun resetPasswordThenDeleteAccount() = runBlocking {
        val profile = register("ann@example.com")
        // Reset succeeds for a known email and fails for an unknown one; afterwards the account
        // record holds a new password and the old one no longer logs in.
        assertTrue(ResetPasswordInteractor(api()).resetPassword("ann@example.com").isSuccess)
        assertTrue(ResetPasswordInteractor(api()).resetPassword("nobody@example.com").isFailure)
        val password = server.account("ann@example.com")!!.password!!
        assertTrue(AuthRepository(client()).login("ann@example.com", "secret1").isFailure)
        assertTrue(AuthRepository(client()).login("ann@example.com", password).isSuccess)

        // Deletion removes the account record, and refreshing with the same profile then fails.
        assertTrue(DeleteAccountInteractor(api(profile)).deleteAccount("too slow").isSuccess)
        assertEquals(null, server.account("ann@example.com"))
        assertTrue(api(profile).refresh().isFailure)
    }

    @Test
    fun referralPointsBuySubscriptionDays() = runBlocking {
        val ann = register("ann@example.com")
        // Registering with the first account's referral code must credit that account; the test
        // expects a balance of 50.
        register("bob@example.com", referralCode = ann.referralCode)
        val referrals = ReferralRepository(api(ann))
        assertEquals(50, referrals.fetchReferral().getOrThrow().balance)
        // At 50 points, redeeming one unit must fail with the message Not enough points.
        assertEquals("Not enough points", (referrals.fetchBalance(1).exceptionOrNull() as ApiException).message)

        val cid = register("cid@example.com")
        // The code is accepted once per buyer, so the repeated purchase must fail.
        assertTrue(PaywallInteractor(api(cid)).purchase(ann.referralCode).isSuccess)
        assertTrue(PaywallInteractor(api(cid)).purchase(ann.referralCode).isFailure)
        // After that purchase one unit can be redeemed, the balance drops to 0 and the referrer's
        // subscription reads isActive 1.
        assertTrue(referrals.fetchBalance(1).isSuccess)
        assertEquals(0, referrals.fetchReferral().getOrThrow().balance)
        assertEquals(1, SubscriptionRepository(client(ann)).fetch().getOrThrow().isActive)
    }

    @Test
    fun googlePurchaseActivatesSubscription() = runBlocking {
        val ann = client(register("ann@example.com"))
        // A new account starts with isActive 0; confirming the order returns 1 and a later fetch
        // still reports 1.
        assertEquals(0, SubscriptionRepository(ann).fetch().getOrThrow().isActive)
        val purchase = Purchase2("token-1", "argus_subscription", "com.mirevex.argusvpn", true, "GPA.1", PurchaseState.PURCHASED)
        assertEquals(1, StoreApi(ann).fetchOrders(purchase).getOrThrow().isActive)
        assertEquals(1, SubscriptionRepository(ann).fetch().getOrThrow().isActive)
        // An order for a product id the backend does not know must fail.
        assertTrue(StoreApi(ann).fetchOrders(purchase.copy(productId = "unknown")).isFailure)
        assertEquals(listOf("argus_subscription", "argus_subscription"), StoreApi(ann).fetchProductNames().getOrThrow())
    }

    @Test
    fun deviceTokenLanguageAndMetrics() = runBlocking {
        val ann = register("ann@example.com")
        // Registering the token replaces the account's set with exactly that token; removeAlias
        // then empties it.
        assertTrue(api(ann).registerToken(pushToken = "fcm-token", language = "ru").isSuccess)
        assertEquals(setOf("fcm-token"), server.account("ann@example.com")!!.deviceTokens)
        assertTrue(api(ann).removeAlias(alias = "fcm-token").isSuccess)
        assertEquals(emptySet<String>(), server.account("ann@example.com")!!.deviceTokens)
        assertEquals("ru", api(ann).fetchConfig("ru").getOrThrow())
        assertEquals("ru", api(ann).refresh().getOrThrow().lang)
        // updateToken succeeds even with no stored profile and must leave exactly one metric;
        // trim('"') drops any quotes around the event's string form before comparing to AUTH.
        assertTrue(api().updateToken("AUTH", "fcm-token").isSuccess)
        assertEquals("AUTH", server.metrics.single()["event"].toString().trim('"'))
    }

    @Test
    fun googleSignInAndFeedback() = runBlocking {
        // Builds a three-part token whose middle part is the claims JSON, base64url-encoded
        // without padding; only that part changes between calls.
        fun idToken(claims: String) = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".sig"
        // Claims with a verified email yield a user whose loginWitEmail is false.
        val google = AuthRepository(client()).fetchUser(idToken("""{"email":"gus@example.com","email_verified":true}""")).getOrThrow()
        assertEquals("gus@example.com" to false, google.email to google.loginWitEmail)
        // Without email_verified in the claims, fetchUser must fail.
        assertTrue(AuthRepository(client()).fetchUser(idToken("""{"email":"gus@example.com"}""")).isFailure)

        val feedback = SearchRepository(client(google))
        // A speed of 0 is accepted and recorded by the server as "0"; the call with 5 and an empty
        // text must fail.
        assertTrue(feedback.submitFeedback(0, 4, 3, "fast", "Pixel", "Android 14", "1.2.0").isSuccess)
        assertEquals("0", server.feedback.single()["speed"].toString())
        assertTrue(feedback.submitFeedback(5, 4, 3, "", "Pixel", "Android 14", "1.2.0").isFailure)
    }

    @Test
    fun logoutForgetsTheProfileStopsTheTunnelAndRemovesThePushToken() = runBlocking {
        val ann = register("ann@example.com")
        assertTrue(api(ann).registerToken(pushToken = push.fetchToken().getOrThrow(), language = "en").isSuccess)
        val store = ProfileStore(SettingsStore(context, "user_pref"), AnalyticsTracker(context, push))
        store.profile = ann.copy(lang = "ru")
        val vpnManager = VpnManager()
        // UNDISPATCHED runs the collector up to its first suspension now, so it is already waiting
        // on events before logout emits.
        val actions = async(start = CoroutineStart.UNDISPATCHED) { vpnManager.events.first() }

        assertTrue(LogoutUseCase(AuthRepository(client(ann)), api(ann), store, vpnManager, push)().isSuccess)
        // Logout keeps only the profile's language, here ru, in a ProfileEmpty.
        assertEquals(ProfileEmpty("ru"), store.profile)
        // Signed out, the profile is not refreshed and no order is confirmed.
        assertEquals(ProfileEmpty("ru"), ProfileLoaderImpl(api(ann), store).loadClientProfile().getOrThrow())
        val purchase = Purchase2("token-1", "argus_subscription", "com.mirevex.argusvpn", true, "GPA.1", PurchaseState.PURCHASED)
        assertEquals("User is not authorized", SubscriptionFetcher(StoreApi(client(ann)), store).fetchSubscription(purchase).exceptionOrNull()!!.message)
        // Logout must emit exactly a Disconnect action, remove the push token from the account and
        // leave the old profile unable to refresh.
        assertEquals(VpnAction.Disconnect, actions.await())
        assertEquals(emptySet<String>(), server.account("ann@example.com")!!.deviceTokens)
        assertTrue(api(ann).refresh().isFailure)
    }

    @Test
    fun clientHeadersAndAnEnvelopeWithoutSuccess() = runBlocking {
        // A 2xx answer whose envelope says success=false, as the backend may send it.
        val headers = mutableListOf<com.sun.net.httpserver.Headers>()
        // Port 0 lets the system pick a free port, which the client's URL reads back from
        // other.address.
        val other = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        other.createContext("/") { exchange ->
            headers.add(exchange.requestHeaders)
            // A refused renew-code whose error data has a key that ErrorResponse does not declare
            // and lacks its status.
            val refused = exchange.requestURI.path == "/auth/renew-code"
            // The renew-code answer has status 400; every other path gets a 200 whose envelope
            // carries only a message.
            val body = (if (refused) """{"success":false,"message":"Bad Request","data":{"name":"BadRequest","message":"Try later","code":400,"className":"bad-request"}}"""
                else """{"success":false,"message":"Maintenance","data":null}""").encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (refused) 400 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        other.start()
        try {
            val store = ProfileStore(SettingsStore(context, "other"), AnalyticsTracker(context, push))
            store.profile = ProfileData(1, "u-1", "ann@example.com", "at-1", "rt-1", "ru")
            val client = backendClient("http://127.0.0.1:${other.address.port}", store)
            val failure = PushApi(client, push).getStatus().exceptionOrNull() as ApiException
            // A 200 with success false must still fail, with code 0 and the envelope's message.
            assertEquals(0 to "Maintenance", failure.code to failure.message)
            assertTrue(PushApi(client, push).getStatus().isFailure)
            val refused = PushApi(client, push).deleteTag("ann@example.com").exceptionOrNull() as ApiException
            // For the 400 answer the code and message come from the nested data (Try later), not
            // from the outer message Bad Request.
            assertEquals(400 to "Try later", refused.code to refused.message)

            // The first request must carry the stored access token as a bearer token and the
            // profile's language as Accept-Language.
            assertEquals(listOf("Bearer at-1", "ru"), listOf(headers[0].getFirst("Authorization"), headers[0].getFirst("Accept-Language")))
            val ids = headers.map { it.getFirst("X-Request-ID") }
            // Each request ID must be 16 letters or digits, and the first two requests must get
            // different IDs.
            assertTrue(ids.all { it.matches(Regex("[a-zA-Z0-9]{16}")) } && ids[0] != ids[1])
        } finally {
            other.stop(0)
        }
    }

    @Test
    fun unauthorizedCallsFailAndSignOut() = runBlocking {
        // With no stored profile, refresh must fail with code 401 and fire the sign-out callback
        // once.
        val failure = api(null).refresh().exceptionOrNull() as ApiException
        assertEquals(401, failure.code)
        assertEquals(1, logouts.get())
        val ann = register("ann@example.com")
        // After a backend logout the same profile can no longer refresh, and the callback fires a
        // second time, bringing the count to 2.
        assertTrue(AuthRepository(client(ann)).logout().isSuccess)
        assertTrue(api(ann).refresh().isFailure)
        assertEquals(2, logouts.get())
    }
}
