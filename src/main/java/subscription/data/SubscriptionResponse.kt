/*
 * Holds the decoded subscription fields; each one is nullable, so a JSON null decodes to null.
 */
package subscription.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionResponse(
    @SerialName("end_date")
    val endDate: Long?,
    @SerialName("is_active")
    val isActive: Int?,
    @SerialName("is_trial")
    val isTrial: Boolean?
)
