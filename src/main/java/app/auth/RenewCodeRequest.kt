package app.auth

import app.session.SendCodeResponseBody
import error.model.ApiException
import error.model.BaseResponse
import kotlinx.coroutines.coroutineScope
import kotlin.reflect.typeOf

/**
 * Any exception thrown while building or sending the request is caught by runCatching and returned
 * as a failed Result instead of being thrown to the caller.
 */
suspend fun renewCodeRequest(
    client: ji.f_2,
    email: String
): Result<Unit> =
    coroutineScope {
        runCatching {
            val request = zi.c_2()
            zi.e_2.a(request, "/auth/renew-code")
            request.d = SendCodeResponseBody(email)
            // The body's class is passed with its full type; if typeOf throws at runtime, null is
            // passed and only the class describes the body.
            request.b(
                oj.a_2(
                    SendCodeResponseBody::class,
                    try { typeOf<SendCodeResponseBody>() } catch (e: Throwable) { null }
                )
            )
            request.c(dj.w_2.c)
            // The request is sent only here, after the path, body, body type and method have all
            // been set.
            val response: aj.c_2 = aj.j(request, client).b()

            // A Unit result is returned without reading the response body
            if (Unit::class.isInstance(Unit)) return@runCatching Unit

            val baseResponse = response.b().a(
                oj.a_2(
                    BaseResponse::class,
                    try { typeOf<BaseResponse<Unit>>() } catch (e: Throwable) { null }
                )
            ) as BaseResponse<Unit>

            if (!baseResponse.success) {
                throw ApiException(
                    code = 0,
                    errorMessage = baseResponse.message ?: "Unknown error"
                )
            }

            baseResponse.data!!
        }
    }
