package app.auth

import app.billing3.ProfileData
import app.billing3.Purchase2
import app.billing3.PurchaseState
import app.login.LoginRequestLambda
import app.login.LogoutCoroutine
import app.signup.RegistrationRepository
import app.store.StoreApi
import backend.BackendServer
import error.model.ApiException
import error.model.checkResponse
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.bearerAuth
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import subscription.data.SubscriptionRepository
import java.util.concurrent.atomic.AtomicInteger

/**
 * The endpoint requests of the first commit against the stand-in backend. The client is set up as
 * the app's client blocks describe it (JSON settings, checkResponse as response validator, base URL,
 * JSON content type and bearer token by default), until the app's own client factory is built.
 */
class BackendApiTest {
    private val server = BackendServer().start()
    private val logouts = AtomicInteger()

    @After
    fun tearDown() = server.stop()

    private fun client(token: String? = null) = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            json(Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false })
        }
        HttpResponseValidator { validateResponse(checkResponse({ logouts.incrementAndGet() }, this)) }
        defaultRequest {
            url(server.url)
            contentType(ContentType.Application.Json)
            token?.let { bearerAuth(it) }
        }
    }

    private fun register(email: String, referralCode: String = ""): ProfileData = runBlocking {
        // register(email, password, name, surname, referralCode) fills repeat_password and country
        // from its third and fourth arguments.
        RegistrationRepository(client()).register(email, "secret1", "secret1", "DE", referralCode).getOrThrow()
    }

    @Test
    fun signUpConfirmEmailAndSignIn() = runBlocking {
        val profile = register("ann@example.com")
        assertEquals("email_not_verified", profile.status)
        val signedIn = client(profile.accessToken)
        assertTrue(renewCodeRequest(client(), "ann@example.com").isSuccess)
        val code = server.lastCode("ann@example.com")!!
        val wrong = ConfirmEmailAction(client(), "ann@example.com", code + 1)().exceptionOrNull()
        assertEquals("Wrong code", (wrong as ApiException).message)
        assertTrue(ConfirmEmailAction(client(), "ann@example.com", code)().isSuccess)
        assertEquals("active", FetchProfileLambda(signedIn)().getOrThrow().status)

        assertTrue(LoginRequestLambda(client(), "ann@example.com", "wrong1")().isFailure)
        assertEquals(profile.uuid, LoginRequestLambda(client(), "ann@example.com", "secret1")().getOrThrow().uuid)
        assertTrue(runCatching { register("ann@example.com") }.isFailure)
    }

    @Test
    fun referralPointsBuySubscriptionDays() = runBlocking {
        val ann = register("ann@example.com")
        register("bob@example.com", referralCode = ann.referralCode)
        val annClient = client(ann.accessToken)
        assertEquals(50, ReferralBalanceAction(annClient)().getOrThrow().balance)
        assertEquals("Not enough points", (RedeemPointsLambda(annClient, 1)().exceptionOrNull() as ApiException).message)

        val cid = register("cid@example.com")
        assertTrue(AssignReferral(client(cid.accessToken), ann.referralCode)().isSuccess)
        assertTrue(AssignReferral(client(cid.accessToken), ann.referralCode)().isFailure)
        assertTrue(RedeemPointsLambda(annClient, 1)().isSuccess)
        assertEquals(0, ReferralBalanceAction(annClient)().getOrThrow().balance)
        assertEquals(1, SubscriptionRepository(annClient).fetch().getOrThrow().isActive)
    }

    @Test
    fun googlePurchaseActivatesSubscription() = runBlocking {
        val ann = client(register("ann@example.com").accessToken)
        assertEquals(0, SubscriptionRepository(ann).fetch().getOrThrow().isActive)
        val purchase = Purchase2("token-1", "argus_month", "com.mirevex.argusvpn", true, "GPA.1", PurchaseState.PURCHASED)
        assertEquals(1, StoreApi(ann).fetchOrders(purchase).getOrThrow().isActive)
        assertEquals(1, SubscriptionRepository(ann).fetch().getOrThrow().isActive)
        assertTrue(StoreApi(ann).fetchOrders(purchase.copy(productId = "unknown")).isFailure)
        assertEquals(listOf("argus_month", "argus_year"), StoreApi(ann).fetchProductNames().getOrThrow())
    }

    @Test
    fun unauthorizedCallsFailAndSignOut() = runBlocking {
        val failure = FetchProfileLambda(client("expired"))().exceptionOrNull() as ApiException
        assertEquals(401, failure.code)
        assertEquals(1, logouts.get())
        val ann = register("ann@example.com")
        assertTrue(LogoutCoroutine(client(ann.accessToken)).invoke(this).isSuccess)
        assertTrue(FetchProfileLambda(client(ann.accessToken))().isFailure)
        assertEquals(2, logouts.get())
    }
}
