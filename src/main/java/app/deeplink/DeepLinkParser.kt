package app.deeplink

import android.content.Intent
import android.net.Uri

// Moved out of AppHelpers.
/** Reads the link from the "url" extra, falling back to the intent data. */
fun parseDeepLink(intent: Intent): DeepLink? {
    // An unparsable extra is never rejected at this point; only a missing extra falls back to
    // intent.data.
    val stringExtra = intent.getStringExtra("url")
    var uri: Uri? = if (stringExtra != null) Uri.parse(stringExtra) else null
    if (uri == null) {
        uri = intent.data
    }
    var link: DeepLink? = null
    // A link with the app scheme becomes a RouteLink only when it has a host; with no host it
    // yields null. Any other URI is passed on whole as an ExternalLink.
    if (uri != null && uri.scheme == "argusvpn") {
        val host = uri.host
        if (host != null) {
            link = RouteLink(host)
        }
    } else if (uri != null) {
        // Any other scheme, http and https included, gives an ExternalLink with the URI as text.
        link = ExternalLink(uri.toString())
    }
    return link
}
