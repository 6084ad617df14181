/*
 * A SubscriptionState that holds a single date and prints as Inactive.
 */
package app.billing3

import kotlinx.datetime.LocalDateTime

data class SubscriptionInactive(
    val date: LocalDateTime
) : SubscriptionState {
    override fun toString(): String = "Inactive(date=$date)"
}
