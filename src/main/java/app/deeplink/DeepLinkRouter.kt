package app.deeplink

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Relays links from the activity's intents and from the screens' clicks to the navigation
 * graph's collector.
 */
class DeepLinkRouter {
    // The unbounded buffer lets emitLink from a click always succeed without suspending.
    val links = MutableSharedFlow<DeepLink>(extraBufferCapacity = Int.MAX_VALUE)

    fun emitLink(link: DeepLink) {
        links.tryEmit(link)
    }

    suspend fun collectLinks(collector: FlowCollector<DeepLink>) {
        links.collect(collector)
    }
}
