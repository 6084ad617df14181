/*
 * Click callback for the about screen's links: invoking it logs an analytics event tagged
 * From=aboutUs, then emits a WebViewLink for url through the router, so kind picks only the event
 * name.
 */
package app.settings2

import analytics.AnalyticsTracker
import app.deeplink.DeepLinkRouter
import app.deeplink.WebViewLink

class AboutLinkClick(
    private val analyticsService: AnalyticsTracker,
    private val linkRelay: DeepLinkRouter,
    private val url: String,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 or 1, including negative values, falls through to the terms event.
        when (kind) {
            0 -> {
                analyticsService.logEvent("FAQ_Button_Clicked", mapOf("From" to "aboutUs"))
                linkRelay.emitLink(WebViewLink(url))
            }
            1 -> {
                analyticsService.logEvent("Privacy_Button_Clicked", mapOf("From" to "aboutUs"))
                linkRelay.emitLink(WebViewLink(url))
            }
            else -> {
                analyticsService.logEvent("Terms_Button_Clicked", mapOf("From" to "aboutUs"))
                linkRelay.emitLink(WebViewLink(url))
            }
        }
    }
}
