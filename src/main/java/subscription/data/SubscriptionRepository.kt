/*
 * Fetches the subscription on the IO dispatcher inside runCatching, so network, decoding and API
 * errors all return as a failed Result rather than thrown.
 */
package subscription.data

import error.model.ApiException
import error.model.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionRepository(
    private val httpClient: HttpClient
) {
    suspend fun fetch(): Result<SubscriptionResponse> =
        withContext(Dispatchers.IO) {
            runCatching {
                val response = httpClient.get("/orders/get/subscription")
                    .body<BaseResponse<SubscriptionResponse>>()
                if (!response.success) {
                    throw ApiException(0, response.message ?: "Unknown error")
                }
                // On success a null data field throws here and is caught as a failure too.
                response.data!!
            }
        }
}
