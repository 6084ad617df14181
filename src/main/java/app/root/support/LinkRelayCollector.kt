package app.root.support

import com.mirevex.argusvpn.feature.root.RootActivity
import deeplink.DeepLink

class LinkRelayCollector(
    private val activity: RootActivity,
    private val link: DeepLink
) {
    suspend fun relay() {
        // Suspends until the relay's links flow accepts the link.
        activity.linkRelay.links.emit(link)
    }
}
