/*
 * On invoke, sends an event to the view model and then emits the url to the router: mode 0 sends
 * OpenWebsiteAction and emits a WebViewLink, and any other mode sends ContactUsAction and emits an
 * ExternalLink.
 */
package app.onboarding2

import app.deeplink.DeepLinkRouter
import app.deeplink.ExternalLink
import app.deeplink.WebViewLink

class LinkClickHandler(
    private val viewModel: OnboardingViewModel,
    private val linkRelay: DeepLinkRouter,
    private val url: String,
    private val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                viewModel.sendEvent(OpenWebsiteAction)
                linkRelay.emitLink(WebViewLink(url))
            }

            else -> {
                viewModel.sendEvent(ContactUsAction)
                linkRelay.emitLink(ExternalLink(url))
            }
        }
    }
}
