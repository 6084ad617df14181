/*
 * Google sign-in request payload; the ID token serializes under the JSON key id_token.
 */
package signin.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthGoogleRequestBody(
  @SerialName("id_token")
  val idToken: String,
  val os: String,
  val country: String
)
