/*
 * Sends the email in a SendCodeResponseBody as a POST to /auth/renew-code and reports the outcome
 * as a Result<Unit>. Once the request has been executed, the caller gets a successful Unit. Any
 * exception raised while building or sending the request is captured by runCatching and returned
 * as a failed Result rather than thrown.
 */
package app.auth

import app.session.SendCodeResponseBody
import error.model.ApiException
import error.model.BaseResponse
import kotlinx.coroutines.coroutineScope
import kotlin.reflect.typeOf
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo

suspend fun renewCodeRequest(
    client: HttpClient,
    email: String
): Result<Unit> =
    coroutineScope {
        runCatching {
            val request = HttpRequestBuilder()
            request.url("/auth/renew-code")
            request.body = SendCodeResponseBody(email)
            // Should typeOf throw, the body's TypeInfo gets a null Kotlin type and keeps only the
            // SendCodeResponseBody class.
            request.bodyType = TypeInfo(
                    SendCodeResponseBody::class,
                    try { typeOf<SendCodeResponseBody>() } catch (e: Throwable) { null }
            )
            request.method = HttpMethod.Post
            val response: HttpResponse = HttpStatement(request, client).execute()

            // A Unit result is returned without reading the response body
            if (Unit::class.isInstance(Unit)) return@runCatching Unit

            val baseResponse = response.call.body(
                TypeInfo(
                    BaseResponse::class,
                    try { typeOf<BaseResponse<Unit>>() } catch (e: Throwable) { null }
                )
            ) as BaseResponse<Unit>

            if (!baseResponse.success) {
                throw ApiException(
                    code = 0,
                    message = baseResponse.message ?: "Unknown error"
                )
            }

            baseResponse.data!!
        }
    }
