/*
 * Runs the registration request on the IO dispatcher and maps a successful response to a
 * ProfileData, while failures pass through unchanged as a failed Result.
 */
package app.signup

import io.ktor.client.HttpClient
import app.billing3.ProfileData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegistrationRepository(
    private val httpClient: HttpClient,
) {
    /**
     * The mapping runs after withContext returns, so it executes on the caller's dispatcher. Null
     * referral fields become empty strings, and referralAvailable is always false, so
     * AuthStateLambda would not require a referral for this profile.
     */
    suspend fun register(
        email: String,
        password: String,
        name: String,
        surname: String,
        referralCode: String,
    ): Result<ProfileData> = withContext(Dispatchers.IO) {
        RegisterLambda(
            httpClient = httpClient,
            email = email,
            password = password,
            name = name,
            surname = surname,
            referralCode = referralCode,
        )()
    }.map { data ->
        ProfileData(
            id = data.id,
            uuid = data.uuid,
            email = data.email,
            accessToken = data.accessToken,
            refreshToken = data.refreshToken,
            lang = data.systemLang,
            status = data.status,
            referralCode = data.referralCode ?: "",
            referralUrl = data.referralUrl ?: "",
            referralAvailable = false,
            welcomeTrial = data.welcomeTrial,
        )
    }
}
