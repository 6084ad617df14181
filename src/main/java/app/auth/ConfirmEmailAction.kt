/*
 * Posts an email and numeric code to /auth/confirmemail and wraps the outcome in a Result,
 * discarding any response body.
 */
package app.auth

import io.ktor.http.HttpMethod
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.util.reflect.TypeInfo
import io.ktor.client.request.url
import app.session.ConfirmEmailResponseBody
import io.ktor.client.HttpClient
import kotlin.reflect.typeOf

class ConfirmEmailAction(
    private val client: HttpClient,
    private val email: String,
    private val code: Int,
) {
    /**
     * runCatching turns any thrown exception, such as a network error from execute, into a failed
     * Result instead of propagating it to the caller.
     */
    suspend operator fun invoke() = runCatching {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url("/auth/confirmemail")
        requestBuilder.body = ConfirmEmailResponseBody(
            email = email,
            code = code
        )
        requestBuilder.bodyType =
            TypeInfo(ConfirmEmailResponseBody::class, runCatching { typeOf<ConfirmEmailResponseBody>() }.getOrNull())
        requestBuilder.method = HttpMethod.Post
        HttpStatement(requestBuilder, client).execute()
        // A Unit result has no response body to unwrap
        Unit
    }
}
