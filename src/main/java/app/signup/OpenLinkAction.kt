/*
 * Sends an event to the view model first and then emits the url to the router as a WebViewLink.
 * Kind 0 sends DismissCallback and any other kind sends Kind.
 */
package app.signup

import app.deeplink.DeepLinkRouter
import app.deeplink.WebViewLink

class OpenLinkAction(
  private val viewModel: SignUpViewModel,
  private val linkRelay: DeepLinkRouter,
  private val url: String,
  private val kind: Int,
) : Function0<Unit> {
  override fun invoke() {
    when (kind) {
      0 -> {
        viewModel.sendEvent(DismissCallback)
        linkRelay.emitLink(WebViewLink(url))
      }
      else -> {
        viewModel.sendEvent(Kind)
        linkRelay.emitLink(WebViewLink(url))
      }
    }
  }
}
