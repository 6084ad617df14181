package push

import kotlinx.serialization.Serializable

/** The push service that issued a device token. */
@Serializable
enum class PushProvider { Huawei, Firebase }
