package app.navigation

import app.deeplink.DeepLinkRouter
import app.state.LinkCollector
import app.compose.material.y0_2
import w7.f0_2

class ConditionalFlowCollector(
    val collector: DeepLinkRouter,
    val enabled: y0_2<Boolean>,
    val navState: f0_2,
    val args: qi.c_2,
    val visible: y0_2<Boolean>,
) {
    /**
     * Enabled is read once at entry; turning it on later does not start collection until this is
     * invoked again.
     */
    suspend operator fun invoke() {
        if (enabled.value) {
            collector.collectLinks(LinkCollector(navState, args, visible))
        }
    }
}
