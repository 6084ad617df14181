/*
 * Suspends while collecting deep links from the router into a LinkCollector built on the nav
 * controller, Koin and visible state, but only if enabled is true at call time; otherwise it
 * returns at once.
 */
package app.navigation

import app.deeplink.DeepLinkRouter
import app.state.LinkCollector
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import org.koin.core.Koin

class ConditionalFlowCollector(
    val collector: DeepLinkRouter,
    val enabled: MutableState<Boolean>,
    val navState: NavController,
    val args: Koin,
    val visible: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (enabled.value) {
            collector.collectLinks(LinkCollector(navState, args, visible))
        }
    }
}
