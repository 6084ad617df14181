package app.auth

import app.push.PushManager
import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Выполняет запросы через HttpClient на IO-диспатчере.
 */
class PushApi(
    private val httpClient: HttpClient,
    val pushManager: PushManager,
) {

    /**
     * Network work is moved to the IO dispatcher, so callers may invoke this from the main thread.
     */
    suspend fun registerToken(pushToken: String, language: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            // The token and language are handed over as received, with no checks here for an
            // empty token or language.
            DeviceTokenRegistration(httpClient, pushToken, language, this@PushApi)()
        }

    suspend fun removeAlias(alias: String): Result<Unit> = withContext(Dispatchers.IO) {
        DeviceTokenSendCoroutine(httpClient, alias).send()
    }

    // Из успешного ответа возвращается только его поле data.
    suspend fun fetchConfig(lang: String) = withContext(Dispatchers.IO) {
        FetchClients(httpClient, lang)()
    }.map { it.data }

    /**
     * The code is passed through unchanged, so any check on it is left to the server.
     */
    suspend fun setPriority(email: String, code: Int) = withContext(Dispatchers.IO) {
        ConfirmEmailAction(httpClient, email, code)()
    }

    suspend fun updateTag(email: String) = withContext(Dispatchers.IO) {
        forgotPasswordRequest(httpClient, email)
    }

    suspend fun getStatus() = withContext(Dispatchers.IO) {
        ReferralBalanceAction(httpClient)()
    }

    suspend fun syncSettings() = withContext(Dispatchers.IO) {
        FetchConfigLambda(httpClient)()
    }

    suspend fun refresh() = withContext(Dispatchers.IO) {
        FetchProfileLambda(httpClient)()
    }

    suspend fun setMode(mode: Int) = withContext(Dispatchers.IO) {
        RedeemPointsLambda(httpClient, mode)()
    }

    suspend fun deleteTag(email: String) = withContext(Dispatchers.IO) {
        renewCodeRequest(httpClient, email)
    }

    suspend fun sendEvent(text: String) = withContext(Dispatchers.IO) {
        ClientsRequestAction(httpClient, text)()
    }

    suspend fun updateToken(event: String, token: String) = withContext(Dispatchers.IO) {
        MetricsSendCoroutine(httpClient, event, token).send()
    }

    suspend fun purchase(code: String) = withContext(Dispatchers.IO) {
        AssignReferral(httpClient, code)()
    }

}
