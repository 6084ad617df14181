/*
 * Checks how SubscriptionTypeResolver.resolve classifies a subscription. An active one with a
 * future end is ActiveState; a switched-off one is SubscriptionInactive; a past end gives
 * SubscriptionEnded even when active; null gives null.
 */
package app.billing3

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.time.Duration.Companion.days

/** The premium state that analytics and the main screen show comes from this classification. */
class SubscriptionTypeResolverTest {
    /**
     * End dates are taken relative to now, so each case stays on the same side of the current time
     * whenever the test runs.
     */
    private fun inDays(days: Int) =
        (Clock.System.now() + days.days).toLocalDateTime(TimeZone.currentSystemDefault())

    @Test
    fun classifiesBySwitchAndEndDate() {
        val future = inDays(30)
        val past = inDays(-1)
        assertEquals(ActiveState(future), SubscriptionTypeResolver.resolve(Subscription(future, isActive = true)))
        assertEquals(SubscriptionInactive(future), SubscriptionTypeResolver.resolve(Subscription(future, isActive = false)))
        // The end date decides before the switch does: active but ended one day ago still counts
        // as ended.
        assertEquals(SubscriptionEnded(past), SubscriptionTypeResolver.resolve(Subscription(past, isActive = true)))
        assertEquals(null, SubscriptionTypeResolver.resolve(null))
    }
}
