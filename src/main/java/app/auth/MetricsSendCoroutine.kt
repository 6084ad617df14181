package app.auth

import error.model.ApiException
import error.model.BaseResponse
import call.RequestExecutor
import app.setup.HttpClient
import app.metrics.CustomMetricsRequestBody
import protocol.HttpMethod
import reflect.TypeInfo
import request.RequestBuilder
import request.RequestPaths
import kotlin.reflect.typeOf

internal class MetricsSendCoroutine(
    private val client: HttpClient,
    private val eventName: String,
    private val eventValue: String
) {
    /**
     * Failures while building or sending the request are caught and returned as a failed Result,
     * not thrown.
     */
    suspend fun send(): Result<Unit> = runCatching {
        val requestBuilder = RequestBuilder().apply {
            RequestPaths.setPath(this, "/metrics")
            body = CustomMetricsRequestBody(eventName, eventValue)
            setResponseType(
                TypeInfo(
                    CustomMetricsRequestBody::class,
                    try { typeOf<CustomMetricsRequestBody>() } catch (e: Throwable) { null },
                ),
            )
            setMethod(HttpMethod.Post)
        }
        // The request is sent as a POST to /metrics with the event name and value as the body.
        val response = RequestExecutor(requestBuilder, client).execute()
        // A Unit result is returned without decoding the response body
        if (Unit::class.isInstance(Unit)) {
            Unit
        } else {
            val call = response.getCall()
            val responseType = try { typeOf<BaseResponse<Unit>>() } catch (e: Throwable) { null }
            val baseResponse = call.receiveBody(TypeInfo(BaseResponse::class, responseType)) as BaseResponse<Unit>
            if (!baseResponse.success) {
                throw ApiException(0, baseResponse.message ?: "Unknown error")
            }
            baseResponse.data!!
        }
    }
}
