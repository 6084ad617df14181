package app.billing3

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

object SubscriptionTypeResolver {
    /**
     * A subscription whose end date has passed has ended; before that it is active while the
     * backend marks it so, and inactive otherwise. No subscription resolves to null.
     */
    fun resolve(subscription: Subscription?): SubscriptionState? {
        subscription ?: return null
        // endDate is compared with the local time in the device's current zone.
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        return when {
            // This check runs first and is inclusive: an end date at or before now counts as ended
            // even while isActive is true.
            subscription.endDate <= now -> SubscriptionEnded(subscription.endDate)
            subscription.isActive -> ActiveState(subscription.endDate)
            else -> SubscriptionInactive(subscription.endDate)
        }
    }
}
