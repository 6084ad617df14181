package app.billing2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.billing3.ProfileData
import app.deeplink.DeepLinkRouter
import app.deeplink.ExternalLink
import app.device.Environment
import app.paywall.FeatureItem
import app.profile.ProfileStore
import app.resources.Res
import app.resources.paywall_feature_1
import app.resources.paywall_feature_2
import app.resources.paywall_feature_3
import app.resources.subscribe
import app.resources.webViewWebsite
import app.ui.ColorPalette
import app.ui.Kind
import app.ui.PrimaryButton
import app.ui.ButtonComponents
import org.jetbrains.compose.resources.stringResource

/**
 * The screen of route paywall_external, taken where Play billing is not (PaywallRoute). Its body is
 * not in the tree (the first commit calls it as SwitchAccountScreens.SwitchAccountScreen with what
 * Koin holds: the environment, the profile store and the link router), so it is written plainly: the
 * paywall's features, the signed-in account's e-mail, and a button that hands the website to the
 * link router to open outside the app.
 */
@Composable
fun ExternalPaywallScreen(
    modifier: Modifier?,
    navController: NavHostController,
    environment: Environment,
    profileStore: ProfileStore,
    linkRouter: DeepLinkRouter,
) {
    // Collected, so the e-mail line appears or disappears as the stored profile changes.
    val profile = profileStore.profileState.collectAsState()
    // Read here because stringResource is composable and cannot be called inside the click lambda.
    val website = stringResource(Res.string.webViewWebsite)
    Column(
        modifier = (modifier ?: Modifier).fillMaxSize().background(Color(ColorPalette.palette9.toULong())),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is empty. Close pops the paywall off the back stack.
        ButtonComponents.TopBar("", null, Kind.CLOSE, { navController.popBackStack() }, null, currentComposer, 0, 0)
        // Capped at 600 dp. The padding follows verticalScroll, so it scrolls with the content.
        Column(
            modifier = Modifier.widthIn(max = 600.dp).fillMaxWidth().verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
        ) {
            FeatureItem(stringResource(Res.string.paywall_feature_1))
            FeatureItem(stringResource(Res.string.paywall_feature_2))
            FeatureItem(stringResource(Res.string.paywall_feature_3))
            // Any state other than ProfileData gives null, which hides the spacer and the e-mail
            // together.
            val email = (profile.value as? ProfileData)?.email
            if (email != null) {
                Spacer(Modifier.height(20.dp))
                Text(email, color = Color(ColorPalette.palette1.toULong()), fontSize = 15.sp)
            }
            // The button only hands the website to the link router. Opening it is left to whoever
            // collects the router's links.
            PrimaryButton(
                Modifier.padding(vertical = 20.dp),
                stringResource(Res.string.subscribe),
                false,
                true,
                onClick = { linkRouter.emitLink(ExternalLink(website)) },
            )
        }
    }
}
