/*
 * Builds a Ktor response validator that turns any status outside 200..299 into an ApiException.
 * The validator first calls the supplied handler on 401, then reads the body as a BaseResponse
 * with raw JSON data. The shape of that data decides the message: an array of error rows, a single
 * error object, or anything else.
 */
package error.model

import app.setup.apiJsonSettings
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Returns a response validator that throws ApiException for any status outside 200..299.
 */
internal fun checkResponse(handler: () -> Unit, config: HttpCallValidatorConfig): suspend HttpResponse.() -> Unit =
    {
        // An unauthorized response is reported before the error body is examined
        if (status == HttpStatusCode.Unauthorized) handler()
        if (status.value !in 200..299) {
            // Any failure to read or cast the body ends in an ApiException with code 0.
            val baseResponse = kotlin.runCatching {
                call.body(
                    TypeInfo(
                        BaseResponse::class,
                        try {
                            // If building the full generic type fails, TypeInfo is made without it
                            // rather than aborting the read.
                            typeOf<BaseResponse<JsonElement>>()
                        } catch (e: Throwable) {
                            null
                        }
                    )
                ) as BaseResponse<JsonElement>
            }.getOrNull() ?: throw ApiException(0, "Error deserializing response body")
            // In the object case, a missing code or message falls back to the HTTP status value or
            // description.
            when (val data = baseResponse.data) {
                is JsonArray -> {
                    val messages = Json(builderAction = JsonBuilder::apiJsonSettings).decodeFromJsonElement<List<ErrorRow>>(data)
                        .map(ErrorRow::message)
                    // Row messages are joined one per line, so two rows give a two-line message
                    // with code 0.
                    if (messages.isNotEmpty()) throw ApiException(0, messages.joinToString("\n"))
                    throw ApiException(0, "Unexpected error in response data")
                }

                is JsonObject -> Json(builderAction = JsonBuilder::apiJsonSettings).decodeFromJsonElement<ErrorResponse>(data)
                    .let { throw ApiException(it.code ?: status.value, it.message ?: status.description) }

                else -> throw ApiException(0, "Unexpected error format: ${status.description}")
            }
        }
    }
