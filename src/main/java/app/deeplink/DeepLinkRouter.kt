package app.deeplink

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Relays links from the activity's intents and from the screens' clicks to the navigation
 * graph's collector.
 */
class DeepLinkRouter {
    // Links wait until the graph's collector takes them, so one sent before the main screen's
    // first load is followed then rather than lost.
    val links = PendingLinks()

    // What the graph collects: RootActivity sets it to links that start with its launch intent's
    // link, which is emitted once the collector starts rather than lost before it.
    var launchLinks: Flow<DeepLink> = links

    fun emitLink(link: DeepLink) {
        // trySend does not suspend. On an unlimited channel it fails only after the channel is
        // closed.
        links.pending.trySend(link)
    }

    suspend fun collectLinks(collector: FlowCollector<DeepLink>) {
        // receiveAsFlow hands each link to a single collector, so two collectors would split the
        // links between them.
        launchLinks.collect(collector)
    }
}

/** The links not yet taken, in an unbounded channel: each goes to one collector, once. */
class PendingLinks(val pending: Channel<DeepLink> = Channel(Channel.UNLIMITED)) :
    Flow<DeepLink> by pending.receiveAsFlow(), FlowCollector<DeepLink> {
    override suspend fun emit(value: DeepLink) = pending.send(value)
}
