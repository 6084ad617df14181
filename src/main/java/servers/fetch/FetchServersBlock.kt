package servers.fetch

import app.device.Platform
import app.platform.PlatformInfo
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
    private val fingerprintProvider: FingerprintProvider
) {
    suspend operator fun invoke(): Result<DeleteAccountAction> = coroutineScope {
        // Every exception, including ApiException, becomes a failed Result instead of propagating.
        runCatching {
            val requestBuilder = HttpRequestBuilder()
            requestBuilder.url("/servers")

            // The device type name is lowercased with the given locale and sent as the "device"
            // parameter.
            val platformName = PlatformInfo.current().deviceType.name.let { name ->
                name.lowercase(s2.c_2.a.i().a().a)
            }.also {
                nj.k_2.z(requestBuilder, "device", it)
            }

            PlatformInfo.current()
            val platform = Platform.Android
            nj.k_2.z(
                requestBuilder,
                "os",
                PlatformInfo.osName()
            )

            nj.k_2.z(
                requestBuilder,
                "fp",
                fingerprintProvider.generate()
            )

            requestBuilder.method = HttpMethod.Get
            val response = HttpStatement(requestBuilder, client).execute()

            // A Unit result type needs no body to be read
            if (DeleteAccountAction::class.isInstance(Unit)) {
                Unit as DeleteAccountAction
            } else {
                // If the full type cannot be built, null is passed in its place.
                val responseType = try {
                    typeOf<BaseResponse<DeleteAccountAction>>()
                } catch (e: Throwable) {
                    null
                }
                val body = response.call.body(TypeInfo(BaseResponse::class, responseType)) as BaseResponse<DeleteAccountAction>

                if (body.success) {
                    // A successful response with null data throws NullPointerException, which also
                    // ends as a failed Result.
                    body.data!!
                } else {
                    // Failed responses carry code 0 and fall back to "Unknown error" when no
                    // message is given.
                    throw ApiException(0, body.message ?: "Unknown error")
                }
            }
        }
    }
}
