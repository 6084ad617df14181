/*
 * Email-and-password sign-in payload; its JSON keys match the property names.
 */
package signin.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthRequestBody(
  val email: String,
  val password: String
)
