/*
 * Fetches the referral balance by GET, unwraps the BaseResponse envelope and returns its
 * ReferralResponse in a Result.
 */
package app.auth

import io.ktor.http.HttpMethod
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.util.reflect.TypeInfo
import io.ktor.client.request.url
import app.referral.model.ReferralResponse
import io.ktor.client.HttpClient
import error.model.ApiException
import error.model.BaseResponse
import kotlin.reflect.typeOf

class ReferralBalanceAction(
    private val client: HttpClient,
) {
    suspend operator fun invoke() = runCatching {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url("/referral-points/balance")
        requestBuilder.method = HttpMethod.Get
        val response = HttpStatement(requestBuilder, client).execute()
        val bodyResponse = response.call.body(TypeInfo(BaseResponse::class, runCatching { typeOf<BaseResponse<ReferralResponse>>() }.getOrNull())) as BaseResponse<ReferralResponse>
        // A failed envelope throws ApiException with code 0 and the server message or a fallback;
        // runCatching returns it as a failure.
        if (!bodyResponse.success) {
            throw ApiException(message = bodyResponse.message ?: "Unknown error", code = 0)
        }
        // Null data also throws here, giving a failed Result.
        bodyResponse.data!!
    }
}
