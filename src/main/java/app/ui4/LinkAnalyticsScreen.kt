package app.ui4

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.deeplink.DeepLinkRouter
import app.resources.Res
import app.resources.settings_about_us
import app.resources.web_view_faq_payment
import app.resources.web_view_privacy
import app.resources.web_view_terms
import app.settings2.AboutContent
import app.ui.ButtonComponents
import app.ui.Kind
import org.jetbrains.compose.resources.stringResource

/**
 * The about-us screen (route `about_us`): the FAQ, privacy policy and terms links under a top
 * bar whose back arrow leaves the screen; the links' URLs are the web_view_* strings.
 */
@Composable
fun LinkAnalyticsScreen(
    modifier: Modifier? = null,
    navController: NavController,
    deepLinkRouter: DeepLinkRouter,
    analyticsService: AnalyticsTracker,
) {
    // The three URLs are read during composition and passed down as plain strings, so AboutContent
    // never looks up resources itself.
    val urlFaq = stringResource(Res.string.web_view_faq_payment)
    val urlPolicy = stringResource(Res.string.web_view_privacy)
    val urlTerms = stringResource(Res.string.web_view_terms)
    // The BACK arrow calls navigateUp, which returns to the previous destination. The Scaffold's
    // padding is handed to AboutContent so the links start below the top bar. A null modifier
    // falls back to an empty Modifier.
    Scaffold(
        topBar = {
            ButtonComponents.TopBar(stringResource(Res.string.settings_about_us), null, Kind.BACK, { navController.navigateUp() }, null, currentComposer, 0, 0)
        },
    ) { paddingValues ->
        AboutContent(modifier ?: Modifier, analyticsService, deepLinkRouter, urlFaq, urlPolicy, urlTerms, paddingValues)
    }
}
