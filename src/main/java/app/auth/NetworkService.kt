/*
 * Runs one request on the given client and unwraps the backend's BaseResponse envelope. A false
 * success flag becomes an ApiException carrying the server message, or "Unknown error" when there
 * is none. Otherwise the data field is returned.
 */
package app.auth

import error.model.ApiException
import error.model.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request

internal suspend inline fun <reified T : Any> networkService(
    client: HttpClient,
    block: HttpRequestBuilder.() -> Unit
): T {
    val response = client.request(block)
    // Unit results skip reading the response body
    if (T::class.isInstance(Unit)) {
        return Unit as T
    }
    val baseResponse = response.body<BaseResponse<T>>()
    if (!baseResponse.success) {
        throw ApiException(0, baseResponse.message ?: "Unknown error")
    }
    // If the envelope reports success but its data is null, the !! throws a NullPointerException.
    return baseResponse.data!!
}
