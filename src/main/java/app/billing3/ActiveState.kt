/*
 * Subscription state holding the date-time until which it stays active.
 */
package app.billing3

import kotlinx.datetime.LocalDateTime

data class ActiveState(val untilDate: LocalDateTime) : SubscriptionState {
    override fun toString() = "Active(untilDate=$untilDate)"
}
