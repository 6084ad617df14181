/*
 * Fetches a server list and a configuration string over the shared HttpClient, with each call
 * moved to the IO dispatcher. Server fetching is handed to a FetchServersBlock. The config request
 * is built here with device, OS and fingerprint query parameters, and its body is unwrapped from a
 * BaseResponse envelope. fetchConfig runs inside runCatching, so network, parsing and API errors
 * reach callers as a failed Result.
 */
package servers.fetch

import app.device.DeviceIdProvider
import app.locale.AppContext
import io.ktor.client.HttpClient
import app.ui2.AppInfo
import error.model.ApiException
import error.model.BaseResponse
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.ktor.client.request.parameter
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

class ServersRepository(
    private val httpClient: HttpClient,
    private val fingerprintProvider: DeviceIdProvider
) {
    suspend fun fetchServers(): Result<ServersResponse> = withContext(Dispatchers.IO) {
        // A new block is created on every call, and the repository keeps no state of its own.
        val task = FetchServersBlock(httpClient, fingerprintProvider)
        task.invoke()
    }

    suspend fun fetchConfig(): Result<String> = withContext(Dispatchers.IO) {
    kotlin.runCatching {
        val builder = HttpRequestBuilder()
        builder.url("/xconfig")

        // Lowercasing uses the app's primary locale rather than the JVM default, so a deviceType
        // named PHONE is sent as phone.
        val model = AppInfo.instance().deviceType.name.lowercase(AppContext.instance.localeList().primary().locale)
        builder.parameter("device", model)
        builder.parameter("os", AppInfo.instance().os)
        builder.parameter("fp", fingerprintProvider.loadOrCreateFingerprint())

        builder.method = HttpMethod.Get

        val response = HttpStatement(builder, httpClient).execute()

        val result =
            if (String::class.isInstance(Unit)) {
                Unit as String
            } else {
                // The full generic type may not be resolvable at runtime; fall back to the raw class only.
                val typeInfo = TypeInfo(
                    BaseResponse::class,
                    try { typeOf<BaseResponse<String>>() } catch (e: Throwable) { null }
                )
                (response.call.body(typeInfo) as BaseResponse<String>).let { baseResponse ->
                    if (!baseResponse.success) throw ApiException(
                        0,
                        baseResponse.message ?: "Unknown error"
                    ) else {
                        // A successful envelope with null data throws here, and runCatching turns
                        // that into a failed Result.
                        baseResponse.data!!
                    }
                }
            }
        result
    }
}
}
