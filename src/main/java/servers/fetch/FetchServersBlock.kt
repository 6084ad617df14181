/*
 * Fetches the server list with one GET to /servers, tagging the request with device type, OS name
 * and a device fingerprint as query parameters. invoke builds the request and executes it through
 * the injected HttpClient. It then decodes the body as BaseResponse<ServersResponse> and yields
 * its data, or throws ApiException with the server's message. runCatching catches every throwable,
 * including network, decoding and ApiException errors, and returns it as a failed Result.
 */
package servers.fetch

import app.device.Platform
import app.device.DeviceIdProvider
import app.locale.AppContext
import app.ui2.AppInfo
import io.ktor.client.request.parameter
import error.model.ApiException
import error.model.BaseResponse

import kotlin.reflect.typeOf

import kotlinx.coroutines.coroutineScope
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo

class FetchServersBlock(
    private val client: HttpClient,
    private val fingerprintProvider: DeviceIdProvider
) {
    suspend operator fun invoke(): Result<ServersResponse> = coroutineScope {
        runCatching {
            val requestBuilder = HttpRequestBuilder()
            requestBuilder.url("/servers")

            // The device type name is lowercased with the app's primary locale before it is sent
            // as the device parameter.
            val platformName = AppInfo.current().deviceType.name.let { name ->
                name.lowercase(AppContext.instance.localeList().primary().locale)
            }.also {
                requestBuilder.parameter("device", it)
            }

            AppInfo.current()
            val platform = Platform.Android
            requestBuilder.parameter(
                "os",
                AppInfo.current().osName
            )

            // The fingerprint provider is consulted on every invocation, so each fetch runs
            // loadOrCreateFingerprint.
            requestBuilder.parameter(
                "fp",
                fingerprintProvider.loadOrCreateFingerprint()
            )

            requestBuilder.method = HttpMethod.Get
            val response = HttpStatement(requestBuilder, client).execute()

            // A Unit result type needs no body to be read
            if (ServersResponse::class.isInstance(Unit)) {
                Unit as ServersResponse
            } else {
                // If the full generic type cannot be built, a null Kotlin type is passed and
                // decoding falls back to the BaseResponse class alone.
                val responseType = try {
                    typeOf<BaseResponse<ServersResponse>>()
                } catch (e: Throwable) {
                    null
                }
                val body = response.call.body(TypeInfo(BaseResponse::class, responseType)) as BaseResponse<ServersResponse>

                if (body.success) {
                    // A successful envelope with null data throws here, and runCatching returns
                    // that as a failure.
                    body.data!!
                } else {
                    // The code is fixed at 0, and a null message becomes "Unknown error".
                    throw ApiException(0, body.message ?: "Unknown error")
                }
            }
        }
    }
}
