/*
 * Lays out the sign-in form top to bottom, reading the one AuthState through authState at each
 * use. Field edits and focus go through small lambda objects built with the view model and a field
 * index, 0 beside EmailField and 1 beside PasswordField. The sign-in, forgot-password and Google
 * actions each go to the view model. The two loading flags gate the sign-in button and drive the
 * two spinners, and welcomeTrialPeriod decides whether the trial box appears.
 */
package app.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.login.AuthState
import app.login.ClickableComposed
import app.login.DeleteAccountAction
import app.login.LoginViewModel
import app.login.ScreenEventLambda
import app.login.ForgotPasswordContent
import app.login.TextChangeLambda
import app.login.forgotPassword
import app.resources.LazyRegistry
import app.resources.PaywallIcons
import app.theme.AppColors
import app.ui2.formatPeriodText
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import trial.TrialPeriodNone

/**
 * The sign-in form (MainScreenContent mode 1 in source form): the header, the e-mail and password
 * fields ([EmailField], [PasswordField]) with the forgot-password link, the sign-in button, Google
 * sign-in under a divider, and the welcome-trial promo while the profile offers one.
 */
@Composable
internal fun LoginFormContent(
    contentModifier: Modifier,
    authState: State<AuthState>,
    viewModel: LoginViewModel,
    interactionSource: MutableInteractionSource,
    navController: NavHostController,
    pressedState: State<Boolean>,
    focusManager: FocusManager,
) {
    // contentModifier applies to this whole column, so whatever the caller sets on it covers every
    // row below.
    Column(modifier = contentModifier) {
        // Every text resource here is read from LazyRegistry and cast to StringResource; a value
        // of another type would fail the cast.
        Text(stringResource(LazyRegistry.lazyValue16.value as StringResource), color = Color.White, fontSize = 36.sp)
        // Shared white for the field labels, the forgot row's label and the trial body.
        val textColor = Color.White
        // The same 20 value is used for the error box corner shape, column spacing and icon padding.
        val spacing = 20f
        // Label of the e-mail field, spacing below the heading and 10 dp above the field.
        Text(
            stringResource(LazyRegistry.lazyValue11.value as StringResource),
            modifier = Modifier.fillMaxWidth().padding(top = spacing.dp, bottom = 10.dp),
            color = textColor,
            fontSize = 18.sp,
        )
        // Every field is read straight from the state value, so each read sees the current pass.
        LoginInputField(
            Modifier.composed(factory = ClickableComposed(0, viewModel)),
            authState.value.textEmail,
            EmailField,
            TextChangeLambda(viewModel, 0),
            authState.value.errorMessageEmail,
            authState.value.hasErrorEmail,
        )
        // 25 dp, reused as the forgot row's top padding and as the divider row's vertical padding.
        val rowTopPadding = 25f
        // A label on the left and the forgot-password link on the right, pushed apart by
        // SpaceBetween.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = rowTopPadding.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(LazyRegistry.lazyValue80.value as StringResource), color = textColor, fontSize = 18.sp)
            // The link reports its presses to the passed interactionSource, and its content is
            // built from pressedState; on click the view model gets the nav controller and the
            // state.
            TextButton(
                onClick = { viewModel.forgotPassword(navController, authState) },
                interactionSource = interactionSource,
                content = ForgotPasswordContent(pressedState),
            )
        }
        // Same wiring as the e-mail field, with index 1 and the PasswordField kind, which picks
        // the placeholder, keyboard and icon.
        LoginInputField(
            Modifier.composed(factory = ClickableComposed(1, viewModel)),
            authState.value.textPassword,
            PasswordField,
            TextChangeLambda(viewModel, 1),
            authState.value.errorMessagePassword,
            authState.value.hasErrorPassword,
        )
        // Disabled while either loading flag is set, so a sign-in and a Google sign-in can't be
        // started together from here; only loading shows this spinner. Focus is cleared before the
        // event is sent.
        ActionButton(
            text = stringResource(LazyRegistry.buttonLabel.value),
            enabled = !authState.value.loading && !authState.value.googleLoading,
            onClick = {
                focusManager.clearFocus()
                viewModel.sendEvent(DeleteAccountAction)
            },
            modifier = Modifier.padding(top = 30.dp),
            loading = authState.value.loading,
        )
        // The divider row and Google sign-in.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = rowTopPadding.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both dividers have weight 1f, so they share equally the width the centred text
            // leaves.
            Divider(modifier = Modifier.weight(1f), color = AppColors.divider)
            Text(
                stringResource(LazyRegistry.lazyValue17.value as StringResource),
                modifier = Modifier.padding(horizontal = 30.dp),
                color = AppColors.mutedText,
                fontSize = 14.sp,
            )
            Divider(modifier = Modifier.weight(1f))
        }
        // Null gives GoogleButton a plain Modifier; googleLoading shows its spinner and makes it
        // ignore clicks.
        GoogleButton(null, ScreenEventLambda(viewModel, 0), authState.value.googleLoading)
        // The promo box is shown only while the profile offers a welcome trial.
        if (authState.value.welcomeTrialPeriod != TrialPeriodNone) {
            // One colour for the box's frame, its title and the icon tint.
            val errorColor = AppColors.error
            // Padding comes before border, so the 40 dp gap lies outside the frame; the corners
            // use spacing.
            Row(
                modifier = Modifier.padding(top = 40.dp)
                    .border(1.dp, errorColor, RoundedCornerShape(spacing.dp)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val trialText = authState.value.welcomeTrialPeriod.formatPeriodText()
                // Weight 1f gives the texts all the width the icon leaves, and spacing pads them
                // on every side.
                Column(modifier = Modifier.weight(1f).padding(spacing.dp)) {
                    // The title and body format the same trial text into two string resources.
                    Text(
                        stringResource(LazyRegistry.lazyValue20.value as StringResource, trialText),
                        color = errorColor,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        stringResource(LazyRegistry.lazyValue19.value as StringResource, trialText),
                        color = textColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                // Only end padding is needed here, because the text column's own padding already
                // separates the icon from the text.
                Icon(
                    painterResource(PaywallIcons.sectionIcon),
                    contentDescription = null,
                    modifier = Modifier.padding(end = spacing.dp),
                    tint = errorColor,
                )
            }
        }
        // Ends the form with 50 dp plus the navigation bar inset, so the last content clears the
        // system bar.
        Spacer(Modifier.padding(bottom = 50.dp).navigationBarsPadding())
    }
}
