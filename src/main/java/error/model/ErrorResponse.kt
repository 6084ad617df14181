/*
 * Serializable error payload; each of its four fields accepts null.
 */
package error.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val name: String?,
    val message: String?,
    val code: Int?,
    val status: Int?
)
