/*
 * Holds one description string, serializable with kotlinx.serialization.
 */
package app.deleteaccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name replaces the class's own qualified name.
 */
@Serializable
@SerialName("com.mirevex.argusvpn.feature.delete_account.DeleteAccountRequestBody")
data class DeleteAccountRequestBody(val description: String)
