package app.root.support

import com.mirevex.argusvpn.feature.root.RootActivity
import app.deeplink.DeepLink
import kotlinx.coroutines.flow.FlowCollector
import app.ui3.AppHelpers

class IntentLinkCollector(private val activity: RootActivity) {
    suspend fun collect(collector: FlowCollector<DeepLink>) {
        val intent = activity.intent
        // Nothing is emitted when the launch intent holds no deep link, so collectors may see an
        // empty flow.
        val link = AppHelpers.parseDeepLink(intent)
        if (link != null) {
            collector.emit(link)
        }
    }
}
