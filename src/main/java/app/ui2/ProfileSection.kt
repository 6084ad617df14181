/*
 * Renders the settings profile area from the current auth state. When the state value is
 * ProfileData, it hands that data, the nav controller and the paywall route to ProfileCard. For
 * any other state it draws a rounded card with a not-authorized title, an explanation text and a
 * white sign-in button. The click on that button goes to a SettingsActionHandler built from the
 * view model, the nav controller and the code 0.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.billing2.PaywallRoute
import app.billing3.AuthState
import app.billing3.ProfileData
import app.common.CardBackgroundColor
import app.onboarding2.OnboardingViewModel
import app.onboarding2.SettingsActionHandler
import app.resources.Res
import app.resources.settings_not_authorized
import app.resources.settings_sign_in
import app.resources.settings_sign_in_text
import app.ui.ColorPalette
import org.jetbrains.compose.resources.stringResource

/**
 * Shows the profile card when profile data is present, otherwise a sign-in prompt
 * (ComposeText.ProfileSection in source form).
 */
@Composable
fun ProfileSection(
    modifier: Modifier?,
    profile: State<AuthState>,
    navController: NavHostController,
    viewModel: OnboardingViewModel,
    paywallNavigator: PaywallRoute,
) {
    val baseModifier = Modifier
    // Reading profile.value here subscribes this composable to the State, so a change of auth
    // state recomposes it and can switch between the card and the prompt.
    val value = profile.value
    // The smart cast lets only ProfileData reach ProfileCard; every other AuthState falls through
    // to the sign-in prompt.
    if (value is ProfileData) {
        ProfileCard(baseModifier, value, navController, paywallNavigator)
    } else {
        // The same 20 dp is used both as the card's side padding and as its corner radius.
        val horizontalPadding = 20.dp
        Column(
            modifier = baseModifier
                .padding(horizontal = horizontalPadding)
                .fillMaxWidth()
                .background(CardBackgroundColor, RoundedCornerShape(horizontalPadding)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This 25 dp is the title's top gap and also the button's padding on all four sides.
            val topPadding = 25.dp
            Text(
                text = stringResource(Res.string.settings_not_authorized),
                modifier = baseModifier.padding(top = topPadding),
                color = Color.White,
                fontSize = 24.sp,
            )
            Spacer(baseModifier.height(4.dp))
            Text(
                text = stringResource(Res.string.settings_sign_in_text),
                modifier = baseModifier,
                color = Color(ColorPalette.palette1.toULong()),
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )
            // The onClick is a SettingsActionHandler object built from the view model, the nav
            // controller and 0. padding(topPadding) insets the button by 25 dp on every side,
            // which separates it from the text above and from the card edges.
            Button(
                onClick = SettingsActionHandler(viewModel, navController, 0),
                modifier = baseModifier.padding(topPadding).fillMaxWidth(),
                shape = RoundedCornerShape(30.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White),
            ) {
                Text(text = stringResource(Res.string.settings_sign_in), color = Color.Black, fontSize = 16.sp)
            }
        }
    }
}
