package app.deeplink

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Relays links from the activity's intents and from the screens' clicks to the navigation
 * graph's collector.
 */
class DeepLinkRouter {
    // The unbounded buffer lets emitLink from a click always succeed without suspending.
    val links = MutableSharedFlow<DeepLink>(extraBufferCapacity = Int.MAX_VALUE)

    // What the graph collects: RootActivity sets it to links that start with its launch intent's
    // link, which is emitted once the collector starts rather than lost before it.
    var launchLinks: Flow<DeepLink> = links

    fun emitLink(link: DeepLink) {
        links.tryEmit(link)
    }

    suspend fun collectLinks(collector: FlowCollector<DeepLink>) {
        launchLinks.collect(collector)
    }
}
