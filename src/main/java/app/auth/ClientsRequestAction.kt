/*
 * Sends a DELETE request to /clients whose body wraps the token, and reports only success or
 * failure as a Result.
 */
package app.auth

import app.deleteaccount.DeleteAccountRequestBody
import io.ktor.http.HttpMethod
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.util.reflect.TypeInfo
import io.ktor.client.request.url
import io.ktor.client.HttpClient
import kotlin.reflect.typeOf

class ClientsRequestAction(private val client: HttpClient, private val token: String) {

    suspend operator fun invoke() = runCatching {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url("/clients")
        requestBuilder.body = DeleteAccountRequestBody(token)
        // typeOf is wrapped in runCatching so the body's type info falls back to the class alone
        // when reflection cannot produce the full type.
        requestBuilder.bodyType =
            TypeInfo(DeleteAccountRequestBody::class, runCatching { typeOf<DeleteAccountRequestBody>() }.getOrNull())
        requestBuilder.method = HttpMethod.Delete
        HttpStatement(requestBuilder, client).execute()
        // A Unit result has no response body to unwrap
        Unit
    }

}
