package app.root.support

import com.mirevex.argusvpn.feature.root.RootActivity
import app.deeplink.DeepLink

class LinkRelayCollector(
    private val activity: RootActivity,
    private val link: DeepLink
) {
    suspend fun relay() {
        // Suspends until the relay's links flow accepts the link.
        activity.viewModel.links.emit(link)
    }
}
