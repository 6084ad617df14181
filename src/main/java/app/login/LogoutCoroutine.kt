/*
 * Sends a POST to /auth/logout with the given client and wraps the outcome in a Result, so any
 * exception from building or executing the request comes back as a failure instead of propagating.
 */
package app.login

import error.model.ApiException
import error.model.BaseResponse
import kotlinx.coroutines.CoroutineScope
import io.ktor.client.request.url
import kotlin.reflect.typeOf
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo

internal class LogoutCoroutine(
    private val httpClient: HttpClient
) : suspend (CoroutineScope) -> Result<Unit> {
    /**
     * Implementing suspend (CoroutineScope) -> Result lets AuthRepository pass this object
     * straight to withContext as its block.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = runCatching {
        // Method and path are set on a fresh builder, then HttpStatement executes it against the
        // injected client.
        val builder = HttpRequestBuilder()
        builder.url("/auth/logout")
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, httpClient).execute()

        // A Unit result needs no response body to be read.
        if (Unit is Unit) Unit
        else {
            val type = try {
                typeOf<BaseResponse<Unit>>()
            } catch (e: Throwable) {
                null
            }
            (response.call.body(TypeInfo(BaseResponse::class, type)) as BaseResponse<Unit>).let { baseResponse ->
                if (baseResponse.success) baseResponse.data!!
                else throw ApiException(0, baseResponse.message ?: "Unknown error")
            }
        }
    }
}
