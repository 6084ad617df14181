/*
 * Back action for a screen that hosts a WebView: while the page has history it goes back inside
 * the WebView, otherwise it navigates up through navController.
 */
package app.ui

import android.webkit.WebView
import androidx.navigation.NavController

class WebBackHandler(
    val webView: WebView,
    val navController: NavController,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Prefer the WebView's own history before falling back to the navController
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    navController.navigateUp()
                }
            }
            else -> {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    navController.navigateUp()
                }
            }
        }
    }
}
