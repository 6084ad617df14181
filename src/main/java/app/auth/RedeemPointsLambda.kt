/*
 * Redeems the points amount given at construction by POSTing a ReferralRequestBody to
 * /referral-points/redeem. Any exception thrown during the call is captured in the returned
 * Result.
 */
package app.auth

import app.referral.model.ReferralRequestBody
import error.model.ApiException
import error.model.BaseResponse
import kotlin.reflect.typeOf
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo

class RedeemPointsLambda(
    private val client: HttpClient,
    private val points: Int
) {
    /**
     * Every call sends the same points value, because the amount is fixed in the constructor.
     * Redeeming a different amount needs a new instance.
     */
    suspend operator fun invoke(): Result<Unit> = runCatching {
        val request = ReferralRequestBody(points)

        val builder = HttpRequestBuilder()
        builder.url("/referral-points/redeem")
        builder.body = request
        val requestType = try {
            typeOf<ReferralRequestBody>()
        } catch (e: Throwable) {
            null
        }
        // bodyType tells the client how to serialize the request body. If typeOf fails, only the
        // class is supplied.
        builder.bodyType = TypeInfo(ReferralRequestBody::class, requestType)
        // The builder is read only when execute runs, so setting the method after the body is
        // fine.
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()

        // A Unit result is returned without reading the response body
        if (Unit::class.isInstance(Unit)) return@runCatching Unit

        val responseType = try {
            typeOf<BaseResponse<Unit>>()
        } catch (e: Throwable) {
            null
        }
        val body = response.call.body(TypeInfo(BaseResponse::class, responseType)) as BaseResponse<Unit>
        if (!body.success) throw ApiException(0, body.message ?: "Unknown error")
        body.data!!
    }
}
