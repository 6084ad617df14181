/*
 * Sends the filter as the afid field of a PUT to /clients and returns the unwrapped
 * ClientsResponse. HTTP, decoding and API errors are returned in a Result instead of thrown.
 */
package app.auth

import io.ktor.client.HttpClient
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import serializers.ClientsRequest
import serializers.ClientsResponse

internal class FetchClients(
    private val apiClient: HttpClient,
    private val filter: String
) {
    suspend operator fun invoke() = runCatching {
        networkService<ClientsResponse>(apiClient) {
            url("/clients")
            setBody(ClientsRequest(afid = filter))
            method = HttpMethod.Put
        }
    }
}
