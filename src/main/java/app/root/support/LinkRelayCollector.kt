/*
 * Coroutine body that forwards one already parsed deep link into the links flow of the activity's
 * view model.
 */
package app.root.support

import com.mirevex.argusvpn.feature.root.RootActivity
import app.deeplink.DeepLink
import kotlinx.coroutines.CoroutineScope

class LinkRelayCollector(
    private val activity: RootActivity,
    private val link: DeepLink
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Depending on the links flow's buffering, emit may suspend until the link is accepted.
        activity.viewModel.links.emit(link)
    }
}
