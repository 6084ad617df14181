/*
 * Draws the profile card from ProfileData: an account row, a divider, and a subscription row whose
 * label, text and colours follow the resolved subscription state. Unless that state is active, the
 * card also shows a button that leads to the paywall. The button only sets a saved flag, and the
 * flag is read after the card is laid out, which calls the paywall navigator and clears the flag.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.billing2.PaywallRoute
import app.billing3.ActiveState
import app.billing3.ProfileData
import app.billing3.SubscriptionEnded
import app.billing3.SubscriptionInactive
import app.billing3.SubscriptionTypeResolver
import app.common.CardBackgroundColor
import app.resources.Res
import app.resources.SettingsIcons
import app.resources.settings_activate
import app.resources.settings_activate_to_secure
import app.resources.settings_my_account
import app.resources.settings_premium
import app.resources.settings_premium_expired
import app.resources.settings_premium_trial
import app.resources.settings_premium_until
import app.resources.settings_renew
import app.ui.ColorPalette
import org.jetbrains.compose.resources.stringResource

/**
 * Shows the profile and subscription rows, with a button that opens the paywall when not active
 * (ComposeText.ProfileCard in source form).
 */
@Composable
fun ProfileCard(
    modifier: Modifier,
    profile: ProfileData,
    navController: NavHostController,
    paywallNavigator: PaywallRoute,
) {
    // Saved across recreation. The button sets it, and it is cleared as soon as the paywall is
    // shown.
    val showPaywall = rememberSaveable { mutableStateOf(false) }
    val subscription = profile.subscription
    // Resolved on each composition. The status may be null, which the text below treats like an
    // inactive subscription.
    val status = SubscriptionTypeResolver.resolve(subscription)
    val isActive = status is ActiveState
    val isEnded = status is SubscriptionEnded
    // Counts as a trial only when a subscription exists and its isTrial is exactly true; a null
    // flag reads as false.
    val isTrial = if (subscription != null) subscription.isTrial == true else false
    // 20 dp serves both as the side padding and as the card's corner radius.
    val horizontalPadding = 20.dp
    Column(
        modifier = modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth()
            .background(CardBackgroundColor, RoundedCornerShape(horizontalPadding)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val title = stringResource(Res.string.settings_my_account)
        ProfileInfoRow(modifier, title, profile.email, icon = SettingsIcons.profile, clickable = true, navController = navController)
        HorizontalDivider(modifier.padding(horizontal = horizontalPadding))
        // The trial label depends only on isTrial, not on the resolved status, so an ended trial
        // still reads as a trial.
        val statusLabel = if (isTrial) {
            stringResource(Res.string.settings_premium_trial)
        } else {
            stringResource(Res.string.settings_premium)
        }
        // No subscription and an inactive one both show the activate text.
        val statusText = when (status) {
            is ActiveState -> stringResource(Res.string.settings_premium_until, formatDate(status.untilDate))
            is SubscriptionEnded -> stringResource(Res.string.settings_premium_expired, formatDate(status.expiredDate))
            is SubscriptionInactive, null -> stringResource(Res.string.settings_activate_to_secure)
        }
        // An ended subscription shows its text in palette0, and every other state shows it in
        // palette1.
        val statusColor = if (isEnded) Color(ColorPalette.palette0.toULong()) else Color(ColorPalette.palette1.toULong())
        // Not clickable, so the row gets no click and no rounded clip. Its icon is tinted
        // palette12 when active and palette6 otherwise.
        ProfileInfoRow(
            modifier,
            statusLabel,
            statusText,
            statusColor,
            SettingsIcons.premium,
            if (isActive) Color(ColorPalette.palette12.toULong()) else Color(ColorPalette.palette6.toULong()),
            false,
            navController,
        )
        // An active subscription gets no button. An ended one reads renew, and an inactive or
        // missing one reads activate.
        if (!isActive) {
            Button(
                onClick = { showPaywall.value = true },
                modifier = modifier.padding(start = horizontalPadding, end = horizontalPadding, bottom = 25.dp).fillMaxWidth(),
                shape = RoundedCornerShape(30.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White),
            ) {
                Text(
                    text = stringResource(if (isEnded) Res.string.settings_renew else Res.string.settings_activate),
                    color = Color.Black,
                    fontSize = 16.sp,
                )
            }
        }
    }
    // Runs in the composition that follows the click. Setting the flag false right away means the
    // navigator is called once per click, not on every recomposition.
    if (showPaywall.value) {
        paywallNavigator.show(navController)
        showPaywall.value = false
    }
}
