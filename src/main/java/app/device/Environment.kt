/*
 * Serializable wrapper for an EnvName, written under a fixed serial name.
 */
package app.device

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.mirevex.argusvpn.common.Environment")
data class Environment(
    val name: EnvName
)
