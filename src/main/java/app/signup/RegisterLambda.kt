/*
 * Posts the signup fields to /auth/registration and returns the decoded payload as a Result. The
 * request is built and executed, and then its body is parsed as a BaseResponse envelope.
 * runCatching turns every error thrown inside it, including an unsuccessful envelope, into a
 * failed Result.
 */
package app.signup

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import error.model.ApiException
import error.model.BaseResponse
import app.signup.model.SignUpRequestBody
import app.signup.model.SignUpResponse

internal class RegisterLambda(
    private val httpClient: HttpClient,
    private val email: String,
    private val password: String,
    private val name: String,
    private val surname: String,
    private val referralCode: String,
) {
    suspend operator fun invoke(): Result<SignUpResponse> = runCatching {
        val payload = HttpRequestBuilder().apply {
            url("/auth/registration")
            setBody(SignUpRequestBody(email, password, name, surname, referralCode))
            method = HttpMethod.Post
        }
        val response = HttpStatement(payload, httpClient).execute()
        // A Unit result skips reading the body
        if (SignUpResponse::class.isInstance(Unit)) {
            return@runCatching Unit as SignUpResponse
        }
        val baseResponse = response.body<BaseResponse<SignUpResponse>>()
        // A false success flag becomes an ApiException with code 0 and the server message, or a
        // fallback text.
        if (!baseResponse.success) {
            throw ApiException(0, baseResponse.message ?: "Unknown error")
        }
        // A successful envelope with null data throws here, and runCatching also reports that as a
        // failure.
        baseResponse.data!!
    }
}
