package app.auth

import app.device.Platform
import app.push.PushProvider
import app.ui2.appInfo
import io.ktor.client.HttpClient
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

internal class DeviceTokenRegistration(
    private val apiClient: HttpClient,
    private val token: String,
    private val language: String,
    private val repository: AuthRepository
) {
    /**
     * Failures, including ApiException and transport errors, come back inside a Result instead of
     * being thrown to the caller.
     */
    suspend operator fun invoke() = runCatching {
        networkService<Unit>(apiClient) {
            url("/clients/devicetoken")
            setBody(DeviceTokenBody(
                deviceToken = token,
                platform = Platform.Android,
                systemLang = language,
                pushProvider = when {
                    // Huawei is checked first, so a device that reports both providers registers
                    // as Huawei; with neither, pushProvider is sent as null.
                    repository.pushManager.isHuawei() -> PushProvider.Huawei
                    repository.pushManager.isFirebase() -> PushProvider.Firebase
                    else -> null
                },
                appVersion = appInfo().versionName,
            ))
            method = HttpMethod.Post
        }
    }
}
