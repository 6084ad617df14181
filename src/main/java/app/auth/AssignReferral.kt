/*
 * Posts the stored referral code to /clients/assign-referral through networkService as a Unit
 * request, so no response body is read, and returns any failure inside a Result instead of
 * throwing.
 */
package app.auth

import app.paywall.AssignReferralBody
import io.ktor.client.HttpClient
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

internal class AssignReferral(
    private val apiClient: HttpClient,
    private val referralCode: String
) {
    suspend operator fun invoke() = runCatching {
        networkService<Unit>(apiClient) {
            url("/clients/assign-referral")
            setBody(AssignReferralBody(referralCode = referralCode))
            method = HttpMethod.Post
        }
    }
}
