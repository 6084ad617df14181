/*
 * Sends a DELETE request to /clients/devicetoken through the given Ktor client, with the stored
 * token wrapped in an UnassignDeviceTokenRequestBody. send builds the request, runs it as an
 * HttpStatement and wraps the outcome in a Result. An exception thrown while building or sending
 * is therefore returned as a failure instead of propagating to the caller.
 */
package app.auth

import error.model.ApiException
import error.model.BaseResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.HttpClient
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import kotlin.reflect.typeOf

internal class DeviceTokenSendCoroutine(
    private val client: HttpClient,
    private val token: String
) {
    suspend fun send(): Result<Unit> = runCatching {
        val requestBuilder = HttpRequestBuilder().apply {
            url("/clients/devicetoken")
            body = UnassignDeviceTokenRequestBody(token)
            // The TypeInfo tells the client's serializer how to encode the body; if typeOf throws,
            // the Kotlin type falls back to null and only the class is passed.
            bodyType = TypeInfo(
                    UnassignDeviceTokenRequestBody::class,
                    try { typeOf<UnassignDeviceTokenRequestBody>() } catch (e: Throwable) { null },
            )
            method = HttpMethod.Delete
        }
        val response = HttpStatement(requestBuilder, client).execute()
        // A Unit result is returned without decoding the response body
        if (Unit::class.isInstance(Unit)) {
            Unit
        } else {
            val call = response.call
            val responseType = try { typeOf<BaseResponse<Unit>>() } catch (e: Throwable) { null }
            val baseResponse = call.body(TypeInfo(BaseResponse::class, responseType)) as BaseResponse<Unit>
            if (!baseResponse.success) {
                throw ApiException(0, baseResponse.message ?: "Unknown error")
            }
            baseResponse.data!!
        }
    }
}
