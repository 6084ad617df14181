package app.ui2

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import app.ui.ButtonComponents
import app.ui.Kind
import app.ui.WebBackHandler

/**
 * The in-app web view of route `web_view/{url}`: a top bar over a WebView that loads [url]. Back
 * (the bar's arrow or the system back) goes back in the page's history first, and leaves the
 * screen through [navController] when that is empty; [onBack], when given, leaves instead.
 */
@Composable
fun ComposeWebView(
    modifier: Modifier? = null,
    url: String,
    title: String? = null,
    navController: NavController,
    onBack: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    // Keyed on url: a new url builds a new WebView with an empty history, while the same url keeps
    // the page across recompositions.
    val webView = remember(url) {
        WebView(context).apply {
            // With a WebViewClient set, links load inside this WebView instead of opening another
            // app.
            webViewClient = WebViewClient()
            loadUrl(url)
        }
    }
    // The bar's arrow and system back share this one lambda, so they always behave the same way.
    val back: () -> Unit = remember(webView, navController, onBack) {
        if (onBack == null) {
            WebBackHandler(webView, navController, 0)
        } else {
            {
                if (webView.canGoBack()) webView.goBack() else onBack()
            }
        }
    }
    // Always enabled, so system back goes through back and never reaches the NavController
    // directly.
    BackHandler(onBack = back)
    Column(modifier = (modifier ?: Modifier).fillMaxSize()) {
        ButtonComponents.TopBar(title ?: "", null, Kind.BACK, back, null, currentComposer, 0, 0)
        AndroidView(factory = { webView }, modifier = Modifier.fillMaxWidth().weight(1f))
    }
}
