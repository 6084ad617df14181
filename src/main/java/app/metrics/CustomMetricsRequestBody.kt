/*
 * Request body pairing an event string with a token, encoded through
 * CustomMetricsRequestBodySerializer.
 */
package app.metrics

import kotlinx.serialization.Serializable

@Serializable(with = CustomMetricsRequestBodySerializer::class)
data class CustomMetricsRequestBody(
  val event: String,
  val token: String
)
