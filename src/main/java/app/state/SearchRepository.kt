/*
 * Sends user feedback as a POST to /feedback with a RateAppRequestBody built from the call's
 * arguments, running the whole request on Dispatchers.IO. Any exception thrown while building or
 * executing the request is captured by runCatching and returned as a failed Result instead of
 * reaching the caller.
 */
package app.state

import error.model.ApiException
import error.model.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rate.model.RateAppRequestBody

class SearchRepository(private val httpClient: HttpClient) {

    /**
     * Null strings are sent as empty strings through orEmpty, so the body never carries nulls in
     * its four text fields; a successful call yields Result.success(Unit).
     */
    suspend fun submitFeedback(
        appId: Int,
        platformId: Int,
        versionId: Int,
        email: String?,
        name: String?,
        message: String?,
        deviceInfo: String?
    ): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // The request is sent only when execute runs, so the order of url, setBody and method
            // inside apply does not change what is sent.
            val response = HttpStatement(
                HttpRequestBuilder().apply {
                    url("/feedback")
                    // The arguments fill the body's fields in order: speed, stability, usability,
                    // description, device_model, os and app_version.
                    setBody(
                        RateAppRequestBody(
                            speed = appId,
                            stability = platformId,
                            usability = versionId,
                            description = email.orEmpty(),
                            deviceModel = name.orEmpty(),
                            os = message.orEmpty(),
                            appVersion = deviceInfo.orEmpty()
                        )
                    )
                    method = HttpMethod.Post
                },
                httpClient
            ).execute()

            // A Unit result is returned without reading the response body
            if (Unit::class.isInstance(Unit)) {
                Unit
            } else {
                val base = response.body<BaseResponse<Unit>>()
                if (!base.success)
                    throw ApiException(0, base.message ?: "Unknown error")
                base.data!!
            }
        }
    }
}
