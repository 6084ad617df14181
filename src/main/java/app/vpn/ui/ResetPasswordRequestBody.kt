/*
 * Serializable request body that holds only the email, with an explicitly fixed serial name.
 */
package app.vpn.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.shieldapp.feature.reset_password.ResetPasswordRequestBody")
internal data class ResetPasswordRequestBody(
    val email: String,
)
