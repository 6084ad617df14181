package app.auth

import error.model.ApiException
import error.model.BaseResponse
import call.RequestExecutor
import app.setup.HttpClient
import protocol.HttpMethod
import reflect.TypeInfo
import request.RequestBuilder
import request.RequestPaths
import kotlin.reflect.typeOf

internal class DeviceTokenSendCoroutine(
    private val client: HttpClient,
    private val token: String
) {
    /**
     * Any thrown error, including network failures, comes back as a failed Result.
     */
    suspend fun send(): Result<Unit> = runCatching {
        val requestBuilder = RequestBuilder().apply {
            RequestPaths.setPath(this, "/clients/devicetoken")
            body = UnassignDeviceTokenRequestBody(token)
            setResponseType(
                TypeInfo(
                    UnassignDeviceTokenRequestBody::class,
                    try { typeOf<UnassignDeviceTokenRequestBody>() } catch (e: Throwable) { null },
                ),
            )
            // DELETE on /clients/devicetoken with the token in the body removes that device token.
            setMethod(HttpMethod.Delete)
        }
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
