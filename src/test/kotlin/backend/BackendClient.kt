package backend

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
import kotlinx.serialization.json.Json

/**
 * A client for the stand-in backend, set up as the app's client blocks describe it (JSON settings,
 * checkResponse as response validator, base URL, JSON content type and the bearer token read on
 * each request),
 * until the app's own client factory is in the build.
 */
fun backendClient(baseUrl: String, token: () -> String? = { null }, onUnauthorized: () -> Unit = {}) = HttpClient(OkHttp) {
    install(ContentNegotiation) {
        json(Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false })
    }
    HttpResponseValidator { validateResponse(checkResponse(onUnauthorized, this)) }
    defaultRequest {
        url(baseUrl)
        contentType(ContentType.Application.Json)
        token()?.let { bearerAuth(it) }
    }
}
