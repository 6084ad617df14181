/*
 * The signed-out AuthState, which holds only a language that defaults to
 * ProfileUtils.currentLanguage() when none is given.
 */
package app.billing3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.mirevex.argusvpn.model.Profile.Empty")
data class ProfileEmpty(
    val lang: String = ProfileUtils.currentLanguage()
) : AuthState {
    override fun toString(): String = "Empty(lang=$lang)"
}
