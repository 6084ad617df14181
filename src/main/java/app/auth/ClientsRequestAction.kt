package app.auth

import app.deleteaccount.DeleteAccountRequestBody
import app.network.HttpMethod
import app.network.RequestBuilder
import app.network.RequestExecutor
import app.network.TypeInfo
import app.network.setPath
import app.setup.HttpClient
import kotlin.reflect.typeOf

/**
 * Sends a DELETE to /clients carrying the token in the body; errors are captured in the returned
 * Result.
 */
class ClientsRequestAction(private val client: HttpClient, private val token: String) {

    suspend operator fun invoke() = runCatching {
        val requestBuilder = RequestBuilder()
        requestBuilder.setPath("/clients")
        requestBuilder.body = DeleteAccountRequestBody(token)
        // typeOf is wrapped so a reflection failure leaves just the class instead of aborting.
        requestBuilder.responseType =
            TypeInfo(DeleteAccountRequestBody::class, runCatching { typeOf<DeleteAccountRequestBody>() }.getOrNull())
        requestBuilder.method = HttpMethod.DELETE
        RequestExecutor(requestBuilder, client).execute()
        // A Unit result has no response body to unwrap
        Unit
    }

}
