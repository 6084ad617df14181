package serializers

import kotlinx.serialization.Serializable

/** The body of PUT /clients. */
@Serializable
data class ClientsRequest(val afid: String)

/** What PUT /clients answers with: the value that the backend now holds. */
@Serializable
data class ClientsResponse(val data: String)
