package app.setup

import app.billing3.ProfileData
import app.billing3.ProfileUtils
import app.device.StateHolder
import app.profile.ProfileStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import error.model.checkResponse
import error.model.randomString
import io.github.aakira.napier.LogLevel
import io.github.aakira.napier.Napier
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.callid.CallId
import io.ktor.client.plugins.callid.CallIdConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel as HttpLogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * The backend client's configuration (ScreenLambda kind 1): [logout] runs on a 401 answer,
 * [envManager] picks the base URL and [profileState] gives the token and language.
 */
fun HttpClientConfig<*>.apiClient(logout: () -> Unit, envManager: StateHolder, profileState: ProfileStore) {
    val config = this
    // Plugins are installed in this order on every client built with this config.
    config.install(HttpTimeout) { apiTimeouts() }
    config.install(CallId) { requestIdHeader() }
    config.install(Logging) { apiLogging() }
    // A 401 answer runs logout. A logout that called the backend through this client would hit the
    // same check again.
    config.install(HttpCallValidator) { logoutOnUnauthorized(logout) }
    config.install(ContentNegotiation) { apiJson() }
    // DefaultRequest applies its block to each request, so base URL, token and language are read
    // at send time.
    config.install(DefaultRequest) { apiDefaults(envManager, profileState) }
}

/** ConfigBlock 16. */
fun HttpTimeoutConfig.apiTimeouts() {
    // 30_000 ms (30 s) for the request, connect and socket timeouts.
    requestTimeoutMillis = 30_000L
    connectTimeoutMillis = 30_000L
    socketTimeoutMillis = 30_000L
}

/** ConfigBlock 17 with DefinitionFactory 23. */
fun CallIdConfig.requestIdHeader() {
    // generates a call id and sends it in the X-Request-ID header
    generate(randomString)
    // The id generated above is copied into the X-Request-ID header of the outgoing request.
    intercept { request: HttpRequestBuilder, callId: String -> request.header("X-Request-ID", callId) }
}

/** ConfigBlock 18 and 20, with the logger of MediaComponentFactory 13. */
fun LoggingConfig.apiLogging() {
    logger = object : Logger {
        // Every HTTP log line goes out at Napier's error level, whichever HttpLogLevel is chosen
        // below.
        override fun log(message: String) = Napier.e(message)
    }
    // The DEBUG check picks the verbose level ALL; any other result falls back to
    // INFO.
    level = if (Napier.isEnable(LogLevel.DEBUG, null)) HttpLogLevel.ALL else HttpLogLevel.INFO
    // Only the exact, case-sensitive name "Authorization" is matched; "authorization"
    // would be logged in clear.
    sanitizeHeader("***") { it == "Authorization" }
}

/** actions/ConfigBlock 7: the response validator, with the logout action for a 401 answer. */
fun HttpCallValidatorConfig.logoutOnUnauthorized(logout: () -> Unit) {
    // Adds the unauthorized check to the validator list; nothing here removes one, so
    // a second run adds a second check.
    validateResponse(checkResponse(logout, this))
}

/** ConfigBlock 19 and 21. */
fun ContentNegotiationConfig.apiJson() {
    // The JSON instance is built from block 21, so the converter registered below uses
    // that lenient, pretty-printed configuration.
    json(Json(builderAction = JsonBuilder::apiJsonSettings), ContentType.Application.Json)
}

/** ConfigBlock 21. */
fun JsonBuilder.apiJsonSettings() {
    // With explicitNulls off, null properties are left out when encoding and missing
    // ones read as null; encodeDefaults still writes every other default value.
    ignoreUnknownKeys = true
    encodeDefaults = true
    isLenient = true
    allowSpecialFloatingPointValues = true
    allowStructuredMapKeys = true
    prettyPrint = true
    useArrayPolymorphism = false
    explicitNulls = false
}

/** SwitchFunction 2: the base URL, token, language and content type of every request. */
fun DefaultRequest.DefaultRequestBuilder.apiDefaults(config: StateHolder, profileStore: ProfileStore) {
    val builder = this
    // Base URL follows the ordinal of the environment in use (the debug panel's choice): 0 uses
    // an empty base, 1 and 2 read remote config and fall back to fixed hosts if the key is absent
    // or the lookup throws.
    val baseUrl = when (config.stateFlow.value.name.ordinal) {
        // An empty base leaves each request's URL exactly as the call gives it.
        0 -> ""
        // getInstance throws if Firebase is not set up. runCatching turns that into the fixed
        // stage host.
        1 -> runCatching { (FirebaseRemoteConfig.getInstance().getAll()["stageApiEndpoint"] as FirebaseRemoteConfigValue?)?.asString() }.getOrNull()
            ?: "https://stage.api.example"
        2 -> runCatching { (FirebaseRemoteConfig.getInstance().getAll()["apiEndpoint"] as FirebaseRemoteConfigValue?)?.asString() }.getOrNull()
            ?: "https://api.example"
        else -> throw NoWhenBranchMatchedException()
    }
    builder.url(baseUrl)
    // The profile is read on every request, so a token change takes effect without
    // rebuilding the client; without a token no Authorization header is sent.
    val token = (profileStore.getProfile() as? ProfileData)?.accessToken
    if (token != null) {
        builder.bearerAuth(token)
    }
    // Accept-Language is sent even without a token, taken from the same profile read.
    builder.header(HttpHeaders.AcceptLanguage, ProfileUtils.languageOf(profileStore.getProfile()))
    // Content-Type JSON is set on every request, GET included.
    builder.contentType(ContentType.Application.Json)
}
