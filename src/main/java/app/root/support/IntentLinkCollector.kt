/*
 * Flow builder body that parses the activity's current intent into a deep link and emits it once,
 * or emits nothing when parsing gives null.
 */
package app.root.support

import com.mirevex.argusvpn.feature.root.RootActivity
import app.deeplink.DeepLink
import kotlinx.coroutines.flow.FlowCollector
import app.deeplink.parseDeepLink

class IntentLinkCollector(private val activity: RootActivity) : suspend (FlowCollector<DeepLink>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DeepLink>) {
        // The intent is read when collection runs, not when this object is built.
        val intent = activity.intent
        val link = parseDeepLink(intent)
        if (link != null) {
            collector.emit(link)
        }
    }
}
