/*
 * Fetches the tracker's push token; on success it goes with the event name to updateToken on the
 * repository, on failure to ErrorReporter.
 */
package analytics

import logging.ErrorReporter

internal class AnalyticsSendCoroutine(
    private val tracker: AnalyticsTracker,
    private val eventName: String,
) {
    suspend fun invoke() {
        val token = tracker.pushManager.fetchToken()

        token.onSuccess {
            tracker.repository.value.updateToken(eventName, it)
        }

        token.onFailure {
            ErrorReporter.report(it, "AndroidAnalyticsService") { "Failed to get push token" }
        }
    }
}
