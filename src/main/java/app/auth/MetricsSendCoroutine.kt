/*
 * Posts a named metric event and its value to /metrics through the given Ktor client. send builds
 * a POST request whose body is a CustomMetricsRequestBody, runs it as an HttpStatement and returns
 * Unit inside a Result. runCatching catches any exception raised while building or sending the
 * request and returns it as a failure.
 */
package app.auth

import error.model.ApiException
import error.model.BaseResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.HttpClient
import app.metrics.CustomMetricsRequestBody
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import kotlin.reflect.typeOf

internal class MetricsSendCoroutine(
    private val client: HttpClient,
    private val eventName: String,
    private val eventValue: String
) {
    suspend fun send(): Result<Unit> = runCatching {
        val requestBuilder = HttpRequestBuilder().apply {
            url("/metrics")
            body = CustomMetricsRequestBody(eventName, eventValue)
            // Passing both the class and the reified type lets the serializer resolve the body
            // type; if typeOf fails, only the class is left to go on.
            bodyType = TypeInfo(
                    CustomMetricsRequestBody::class,
                    try { typeOf<CustomMetricsRequestBody>() } catch (e: Throwable) { null },
            )
            method = HttpMethod.Post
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
