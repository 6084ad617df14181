package subscription.data

import app.billing3.AuthState
import app.billing3.ProfileData
import app.billing3.Subscription
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

fun withSubscription(state: AuthState, subscription: SubscriptionResponse): AuthState {
    return if (state is ProfileData) {
        // A null endDate clears the subscription rather than keeping the old one;
        // epoch seconds are rendered in the device's current time zone.
        val info = subscription.endDate?.let { seconds ->
            val time = Instant.fromEpochSeconds(seconds.toLong()).toLocalDateTime(TimeZone.currentSystemDefault())
            // Only is_active 1 counts as active; a null is_trial is treated as
            // false.
            Subscription(time, subscription.isActive == 1, subscription.isTrial == true)
        }
        // Only the subscription changes, and the rest of the profile is copied as it is.
        state.copy(subscription = info)
    } else {
        // Non-profile states pass through unchanged, so an update arriving after
        // logout is dropped.
        state
    }
}
