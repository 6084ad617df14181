/*
 * Registers the device's push token with the backend by POSTing it to /clients/devicetoken with
 * the Android platform name, the given language and the detected push provider. The provider comes
 * from the PushApi repository's pushManager. The call goes through networkService as a Unit
 * request, so the response body is never read, and failures are returned in a Result.
 */
package app.auth

import app.device.Platform
import push.PushProvider
import io.ktor.client.HttpClient
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

internal class DeviceTokenRegistration(
    private val apiClient: HttpClient,
    private val token: String,
    private val language: String,
    private val repository: PushApi
) {
    /**
     * The provider checks run inside the request block, so an exception from pushManager is also
     * caught by runCatching.
     */
    suspend operator fun invoke() = runCatching {
        networkService<Unit>(apiClient) {
            url("/clients/devicetoken")
            setBody(AssignDeviceTokenRequestBody(
                token = token,
                type = Platform.Android.name,
                lang = language,
                pushType = when {
                    // Huawei is checked first, so a device that reports both providers registers
                    // as Huawei; with neither, push_type is sent as null.
                    repository.pushManager.isHuawei() -> PushProvider.Huawei
                    repository.pushManager.isFirebase() -> PushProvider.Firebase
                    else -> null
                },
            ))
            method = HttpMethod.Post
        }
    }
}
