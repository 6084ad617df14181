package app.deeplink

/** A link handed to the [DeepLinkRouter]: from an intent or from a click in a screen. */
interface DeepLink

/** A page opened inside the app's web view (route `web_view/{url}`). */
data class WebViewLink(val url: String) : DeepLink

/** A page opened outside the app (ACTION_VIEW). */
data class ExternalLink(val url: String) : DeepLink

/** A route inside the app's navigation graph (an `argusvpn://<route>` link). */
data class RouteLink(val route: String) : DeepLink
