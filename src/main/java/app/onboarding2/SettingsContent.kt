/*
 * Builds the settings screen body: a profile section above a card of six rows. Three rows navigate
 * to the language, split-apps and about-us routes. The website and contact rows each give
 * LinkClickHandler an already resolved URL and a numeric kind. The rate row gives kind 2 to
 * SettingsActionHandler. What each kind selects is decided inside those handlers.
 */
package app.onboarding2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.billing2.PaywallRoute
import app.billing3.AuthState
import app.common.CardBackgroundColor
import app.deeplink.DeepLinkRouter
import app.resources.Res
import app.resources.SettingsIcons
import app.resources.settings_about_us
import app.resources.settings_contact_us
import app.resources.settings_language
import app.resources.settings_our_website
import app.resources.settings_rate_app
import app.resources.settings_split_apps
import app.resources.web_view_contact_us
import app.resources.web_view_website
import app.ui2.IconButtonRow
import app.ui2.ProfileSection
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The settings screen's scrolling content (PaywallContent at AppHelpers' call): the profile
 * section, then one card with the rows that open the language, split-apps and about-us screens,
 * the website (in the web view), contact us (outside the app) and the rating screen.
 */
@Composable
fun SettingsContent(
    profile: State<AuthState>,
    navController: NavHostController,
    viewModel: OnboardingViewModel,
    paywallNavigator: PaywallRoute,
    linkRelay: DeepLinkRouter,
) {
    // Resolved here because the click handlers are not composable and cannot call stringResource.
    val websiteUrl = stringResource(Res.string.web_view_website)
    val contactUrl = stringResource(Res.string.web_view_contact_us)
    // The outer column centers its children horizontally. On wide screens the card stops at 600dp,
    // so it ends up centered.
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The State object itself is passed rather than its value, so ProfileSection reads the
        // auth state and recomposes on its changes.
        ProfileSection(null, profile, navController, viewModel, paywallNavigator)
        // Modifier order matters here. Padding comes first, so the 20dp gap sits outside the
        // background. widthIn caps the card at 600dp before fillMaxWidth applies. Clip after
        // background keeps the rows' click ripples inside the same rounded 20dp corners.
        Column(
            modifier = Modifier
                .padding(20.dp)
                .widthIn(max = 600.dp)
                .fillMaxWidth()
                .background(CardBackgroundColor, RoundedCornerShape(20.dp))
                .clip(RoundedCornerShape(20.dp)),
        ) {
            SettingsItemRow(SettingsIcons.language, Res.string.settings_language) {
                // launchSingleTop stops a second tap from pushing another copy of a screen that is
                // already on top. The same holds for the two rows below.
                navController.navigate("language") { launchSingleTop = true }
            }
            SettingsItemRow(SettingsIcons.splitApps, Res.string.settings_split_apps) {
                navController.navigate("split_apps") { launchSingleTop = true }
            }
            SettingsItemRow(SettingsIcons.aboutUs, Res.string.settings_about_us) {
                navController.navigate("about_us") { launchSingleTop = true }
            }
            // The two link rows share one handler class. They differ only in the URL and the
            // trailing kind: 0 for the website, 1 for contact us.
            SettingsItemRow(SettingsIcons.ourWebsite, Res.string.settings_our_website, LinkClickHandler(viewModel, linkRelay, websiteUrl, 0))
            SettingsItemRow(SettingsIcons.contactUs, Res.string.settings_contact_us, LinkClickHandler(viewModel, linkRelay, contactUrl, 1))
            // The rating row uses a different handler. It receives the nav controller instead of
            // the link router, together with kind 2.
            SettingsItemRow(SettingsIcons.rateApp, Res.string.settings_rate_app, SettingsActionHandler(viewModel, navController, 2))
        }
    }
}

/** One row of the settings card: the icon and the title, opening [onClick]. */
@Composable
private fun SettingsItemRow(icon: DrawableResource, title: StringResource, onClick: () -> Unit) {
    // Every row has the same layout: a 24dp icon, a 12dp gap and the title in white 16sp.
    // IconButtonRow handles the click.
    IconButtonRow(
        content = {
            Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
            Text(text = stringResource(title), color = Color.White, fontSize = 16.sp)
        },
        onClick = onClick,
    )
}
