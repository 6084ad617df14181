/*
 * A SubscriptionState that records when the subscription expired and prints as Ended.
 */
package app.billing3

import kotlinx.datetime.LocalDateTime

data class SubscriptionEnded(
    val expiredDate: LocalDateTime
) : SubscriptionState {
    override fun toString(): String = "Ended(expiredDate=$expiredDate)"
}
