/*
 * Collects the nav controller's current back stack entry flow into an EventCollector holding the
 * analytics tracker, suspending for as long as collection goes on.
 */
package app.navigation

import analytics.AnalyticsTracker
import app.events.EventCollector
import androidx.navigation.NavController

class FlowEventCollector(
    val navState: NavController,
    val listener: AnalyticsTracker,
) {
    suspend operator fun invoke() {
        navState.currentBackStackEntryFlow.collect(
            EventCollector(7, listener, navState),
        )
    }
}
