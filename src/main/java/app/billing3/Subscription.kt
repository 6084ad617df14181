/*
 * Serializable subscription record: end date-time, an active flag and an optional trial flag.
 */
package app.billing3

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class Subscription(
    val endDate: LocalDateTime,
    val isActive: Boolean,
    val isTrial: Boolean? = null,
)
