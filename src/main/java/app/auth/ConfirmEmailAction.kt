package app.auth

import app.network.HttpMethod
import app.network.RequestBuilder
import app.network.RequestExecutor
import app.network.TypeInfo
import app.network.setPath
import app.session.ConfirmEmailResponseBody
import app.setup.HttpClient
import kotlin.reflect.typeOf

/**
 * Posts an email with its confirmation code; any failure, network or server, comes back as a
 * failed Result rather than a throw.
 */
class ConfirmEmailAction(
    private val client: HttpClient,
    private val email: String,
    private val code: Int,
) {
    suspend operator fun invoke() = runCatching {
        val requestBuilder = RequestBuilder()
        requestBuilder.setPath("/auth/confirmemail")
        requestBuilder.body = ConfirmEmailResponseBody(
            email = email,
            code = code
        )
        // typeOf can fail on some runtimes, so the type falls back to null and only the class is
        // used.
        requestBuilder.responseType =
            TypeInfo(ConfirmEmailResponseBody::class, runCatching { typeOf<ConfirmEmailResponseBody>() }.getOrNull())
        requestBuilder.method = HttpMethod.POST
        RequestExecutor(requestBuilder, client).execute()
        // A Unit result has no response body to unwrap
        Unit
    }
}
