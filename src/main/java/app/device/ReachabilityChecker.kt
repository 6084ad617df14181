/*
 * Fetches remote config on the IO dispatcher, reporting failures rather than throwing.
 */
package app.device

import app.config.remoteConfig
import logging.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ReachabilityChecker {
    suspend fun checkReachable() {
        runCatching {
            withContext(Dispatchers.IO) {
                remoteConfig().fetch()
            }
        }.onFailure {
            // Callers get no signal whether the fetch worked; failures are only reported.
            ErrorReporter.report(it, "FConfig") { "Failed to fetch remote config" }
        }
    }
}
