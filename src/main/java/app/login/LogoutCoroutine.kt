package app.login

import error.model.ApiException
import error.model.BaseResponse
import kotlinx.coroutines.CoroutineScope
import zi.a
import kotlin.reflect.typeOf

/**
 * Sends the logout request and yields success without reading a body, because the result type is
 * Unit.
 */
internal class LogoutCoroutine(
    private val httpClient: ji.f_2
) : suspend (CoroutineScope) -> Result<Unit> {
    /**
     * Any thrown exception, including a failed response, becomes a failed Result instead of
     * propagating.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = runCatching {
        val builder = zi.c_2()
        builder.a("/auth/logout")
        builder.c(dj.w_2.c)
        val response = aj.j(builder, httpClient).b()

        // A Unit result needs no response body to be read.
        if (Unit is Unit) Unit
        else {
            // If reflection cannot build the full generic type, the body is decoded with a null
            // type argument.
            val type = try {
                typeOf<BaseResponse<Unit>>()
            } catch (e: Throwable) {
                null
            }
            (response.b().a(oj.a_2(BaseResponse::class, type)) as BaseResponse<Unit>).let { baseResponse ->
                if (baseResponse.success) baseResponse.data!!
                else throw ApiException(0, baseResponse.message ?: "Unknown error")
            }
        }
    }
}
