/*
 * Posts email and password to the login endpoint and returns the auth response as a Result. It
 * takes the same path as the Google login request: build, execute, decode the BaseResponse
 * envelope, throw ApiException when success is false, and unwrap data. runCatching turns every
 * thrown exception into a failure.
 */
package app.login

import error.model.ApiException
import error.model.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CoroutineScope
import signin.model.AuthRequestBody
import signin.model.AuthResponse

class LoginRequestLambda(
    private val client: HttpClient,
    private val email: String,
    private val password: String
) : suspend (CoroutineScope) -> Result<AuthResponse> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<AuthResponse> = runCatching {
        val request = HttpRequestBuilder().apply {
            url("/auth/login")
            setBody(AuthRequestBody(email = email, password = password))
            method = HttpMethod.Post
        }

        val httpResponse = HttpStatement(request, client).execute()
        // A Unit result needs no response body
        if (AuthResponse::class.isInstance(Unit)) {
            return@runCatching Unit as AuthResponse
        }
        val response = httpResponse.body<BaseResponse<AuthResponse>>()

        if (!response.success) {
            throw ApiException(0, response.message ?: "Unknown error")
        }

        // A successful envelope with null data throws NullPointerException here, which also ends
        // up as a failed Result.
        return@runCatching response.data!!
    }
}
