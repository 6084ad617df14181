package app.auth

import app.referral.model.ReferralRequestBody
import error.model.ApiException
import error.model.BaseResponse
import app.setup.f_2
import kotlin.reflect.typeOf

class RedeemPointsLambda(
    private val client: f_2,
    private val points: Int
) {
    /**
     * Any exception from the request, including transport errors, is caught and returned as a
     * failed Result.
     */
    suspend operator fun invoke(): Result<Unit> = runCatching {
        val request = ReferralRequestBody(points)

        val builder = zi.c_2()
        zi.e_2.a(builder, "/referral-points/redeem")
        // The points are sent as the request body, serialized with the type information set on the
        // next lines.
        builder.d = request
        val requestType = try {
            typeOf<ReferralRequestBody>()
        } catch (e: Throwable) {
            null
        }
        builder.b(oj.a_2(ReferralRequestBody::class, requestType))
        builder.c(dj.w_2.c)
        val response = aj.j(builder, client).b()

        // A Unit result is returned without reading the response body
        if (Unit::class.isInstance(Unit)) return@runCatching Unit

        val responseType = try {
            typeOf<BaseResponse<Unit>>()
        } catch (e: Throwable) {
            null
        }
        val body = response.b().a(oj.a_2(BaseResponse::class, responseType)) as BaseResponse<Unit>
        if (!body.success) throw ApiException(0, body.message ?: "Unknown error")
        body.data!!
    }
}
