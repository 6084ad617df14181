/*
 * Generic API envelope holding a success flag, an optional message and an optional typed payload.
 */
package error.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.mirevex.argusvpn.common.network.BaseResponse")
data class BaseResponse<T>(val success: Boolean, val message: String?, val data: T?)
