/*
 * Calls the reachability check once, ignoring any result it returns.
 */
package app.ui.screen

import app.device.ReachabilityChecker

internal suspend fun RefreshRunner() {

    ReachabilityChecker.checkReachable()
}
