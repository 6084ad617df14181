/*
 * Pairs a field name with its message; neither may be null.
 */
package error.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorRow (
    val field: String,
    val message: String
)
