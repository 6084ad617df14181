/*
 * Fetches the client profile with a GET to /clients/profile and unwraps the ProfileResponse from a
 * BaseResponse envelope. Network errors, decoding errors and server-reported failures all come
 * back as a failed Result.
 */
package app.auth

import error.model.ApiException
import error.model.BaseResponse
import kotlin.reflect.typeOf
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo

class FetchProfileLambda(
    private val client: HttpClient,
) {

    suspend operator fun invoke(): Result<ProfileResponse> = runCatching {
        val builder = HttpRequestBuilder()
        builder.url("/clients/profile")
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, client).execute()

        // A Unit result is returned without reading the response body
        if (ProfileResponse::class.isInstance(Unit)) return@runCatching Unit as ProfileResponse

        val responseType = try {
            typeOf<BaseResponse<ProfileResponse>>()
        } catch (e: Throwable) {
            null
        }
        // The TypeInfo pairs the raw BaseResponse class with the full generic type when typeOf
        // succeeds, so the payload is decoded as ProfileResponse.
        val body = response.call.body(TypeInfo(BaseResponse::class, responseType)) as BaseResponse<ProfileResponse>
        if (!body.success) throw ApiException(0, body.message ?: "Unknown error")
        // If success is true but data is null, the NullPointerException is caught by runCatching.
        body.data!!
    }
}
