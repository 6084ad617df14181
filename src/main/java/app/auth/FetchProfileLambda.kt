package app.auth

import error.model.ApiException
import error.model.BaseResponse
import app.setup.f_2
import kotlin.reflect.typeOf

class FetchProfileLambda(
    private val client: f_2,
) {

    suspend operator fun invoke(): Result<ProfileResponse> = runCatching {
        val builder = zi.c_2()
        zi.e_2.a(builder, "/clients/profile")
        builder.c(dj.w_2.b)
        val response = aj.j(builder, client).b()

        // A Unit result is returned without reading the response body
        if (ProfileResponse::class.isInstance(Unit)) return@runCatching Unit as ProfileResponse

        // If the generic type cannot be built, null is passed on and deserialization relies on the
        // raw BaseResponse class alone.
        val responseType = try {
            typeOf<BaseResponse<ProfileResponse>>()
        } catch (e: Throwable) {
            null
        }
        val body = response.b().a(oj.a_2(BaseResponse::class, responseType)) as BaseResponse<ProfileResponse>
        // Errors reported in the body become failures, with code 0 and a fallback message when
        // none is sent.
        if (!body.success) throw ApiException(0, body.message ?: "Unknown error")
        // A successful body must carry data; null data fails the Result.
        body.data!!
    }
}
