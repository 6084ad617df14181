package app.auth

import app.push.PushManager
import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Выполняет запросы через HttpClient на IO-диспатчере.
 */
class PushApiImpl(
    private val httpClient: HttpClient,
    private val pushManager: PushManager,
) {

    /**
     * Network work is moved to the IO dispatcher, so callers may invoke this from the main thread.
     */
    suspend fun registerToken(token: String, platform: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            // The token, platform and push manager are handed over as received, with no checks
            // here for an empty token or platform.
            DeviceTokenRegistration(httpClient, token, platform, pushManager)
        }

    suspend fun unregisterToken(token: String): Result<Unit> = withContext(Dispatchers.IO) {
        ForgotPasswordResponse(httpClient, token)
    }

    // Из успешного ответа возвращается только его поле data.
    suspend fun fetchItem(id: String) = withContext(Dispatchers.IO) {
        httpClient.fetchItem(id)
    }.map { it.data }

    /**
     * The page number is passed through unchanged, so any range check on it is left to the HTTP
     * client.
     */
    suspend fun fetchPage(query: String, page: Int) = withContext(Dispatchers.IO) {
        httpClient.fetchPage(query, page)
    }

    suspend fun fetchById(id: String) = withContext(Dispatchers.IO) {
        httpClient.fetchById(id)
    }

    suspend fun fetchStatus() = withContext(Dispatchers.IO) {
        httpClient.fetchStatus()
    }

    suspend fun fetchConfig() = withContext(Dispatchers.IO) {
        httpClient.fetchConfig()
    }

    suspend fun fetchProfile() = withContext(Dispatchers.IO) {
        httpClient.fetchProfile()
    }

    suspend fun fetchByNumber(number: Int) = withContext(Dispatchers.IO) {
        httpClient.fetchByNumber(number)
    }

    suspend fun sendValue(value: String) = withContext(Dispatchers.IO) {
        httpClient.sendValue(value)
    }

    suspend fun updateValue(value: String) = withContext(Dispatchers.IO) {
        httpClient.updateValue(value)
    }

    suspend fun sendPair(key: String, value: String) = withContext(Dispatchers.IO) {
        httpClient.sendPair(key, value)
    }

    suspend fun deleteById(id: String) = withContext(Dispatchers.IO) {
        httpClient.deleteById(id)
    }

}
