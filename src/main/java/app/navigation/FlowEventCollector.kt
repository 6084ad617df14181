package app.navigation

import analytics.AnalyticsTracker
import app.events.EventCollector
import w7.f0_2

class FlowEventCollector(
    val navState: f0_2,
    val listener: AnalyticsTracker,
) {
    /**
     * Suspends for as long as the flow keeps emitting, so the caller's scope decides when tracking
     * stops.
     */
    suspend operator fun invoke() {
        navState.F.collect(
            EventCollector(7, listener, navState),
        )
    }
}
