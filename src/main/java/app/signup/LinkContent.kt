/*
 * Builds the sign-up form as one Column that reads SignUpState on every recomposition and sends
 * each user action to SignUpViewModel. Text edits go through ViewModelStringAction with selectors
 * 0 to 3, for e-mail, password, repeated password and referral code. The Google button goes
 * through ViewModelEventAction, and the footer links go through OpenLinkAction with URLs resolved
 * up front. FieldLabel supplies the heading above each field, and the state's two loading flags
 * gate the sign-up button.
 */
package app.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ActionButton
import app.deeplink.DeepLinkRouter
import app.resources.DrawableResourceFactory
import app.resources.LazyRegistry
import app.resources.Res
import app.resources.web_view_privacy
import app.resources.web_view_terms
import app.theme.AppColors
import app.ui.GoogleButton
import app.ui.LoginInputField
import app.ui2.TermsAndPrivacyFooter
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * The heading above each input is white 18 sp and full width, with 20 dp above and 10 dp below to
 * separate it from the previous field.
 */
@Composable
private fun FieldLabel(text: StringResource) {
    Text(
        stringResource(text),
        modifier = Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 10.dp),
        color = Color.White,
        fontSize = 18.sp,
    )
}

/**
 * The sign-up form: the header, the e-mail, password, repeated password and referral code fields
 * (each edit goes to the view model), the sign-up button (with the device's [countryCode]), Google
 * sign-up under a divider, and the terms and privacy links opening in the web view.
 */
@Composable
internal fun LinkContent(
    modifier: Modifier,
    state: State<SignUpState>,
    viewModel: SignUpViewModel,
    focusManager: FocusManager,
    countryCode: String,
    linkRelay: DeepLinkRouter,
) {
    // Resolved here because the click actions are not composable and cannot call stringResource.
    val termsUrl = stringResource(Res.string.web_view_terms)
    val privacyUrl = stringResource(Res.string.web_view_privacy)
    // The same icon is passed to both password fields, while the e-mail and referral fields pass
    // null, so only the password fields get it.
    val passwordIcon = DrawableResourceFactory(0).invoke() as DrawableResource
    Column(modifier = modifier) {
        Text(stringResource(LazyRegistry.lazyValue148.value as StringResource), color = Color.White, fontSize = 36.sp)
        FieldLabel(LazyRegistry.lazyValue149.value as StringResource)
        // Each field reads its text, error message and error flag from the state, so a validation
        // result from the view model shows under the field on the next state emission. The first
        // three fields use ImeAction.Next and the referral field uses Done.
        LoginInputField(
            Modifier, state.value.textEmail, stringResource(LazyRegistry.lazyValue150.value as StringResource),
            KeyboardType.Email, ImeAction.Next, null, ViewModelStringAction(viewModel, 0),
            state.value.errorMessageEmail, state.value.hasErrorEmail,
        )
        FieldLabel(LazyRegistry.lazyValue153.value as StringResource)
        LoginInputField(
            Modifier, state.value.textPassword, stringResource(LazyRegistry.lazyValue151.value as StringResource),
            KeyboardType.Password, ImeAction.Next, passwordIcon, ViewModelStringAction(viewModel, 1),
            state.value.errorMessagePassword, state.value.hasErrorPassword,
        )
        FieldLabel(LazyRegistry.lazyValue160.value as StringResource)
        // This field reuses the password field's placeholder resource but has its own selector, 2,
        // so the view model can tell the two password edits apart.
        LoginInputField(
            Modifier, state.value.textRepeatPassword, stringResource(LazyRegistry.lazyValue151.value as StringResource),
            KeyboardType.Password, ImeAction.Next, passwordIcon, ViewModelStringAction(viewModel, 2),
            state.value.errorMessageRepeatPassword, state.value.hasErrorRepeatPassword,
        )
        FieldLabel(LazyRegistry.lazyValue157.value as StringResource)
        LoginInputField(
            Modifier, state.value.textReferralCode, stringResource(LazyRegistry.lazyValue159.value as StringResource),
            KeyboardType.Text, ImeAction.Done, null, ViewModelStringAction(viewModel, 3),
            state.value.errorMessageReferralCode, state.value.hasErrorReferralCode,
        )
        // The button is enabled only while neither loading flag is set, so a tap during e-mail or
        // Google sign-up cannot send a second SignUp. Focus is cleared first to end editing before
        // the event goes out with the device's country code.
        ActionButton(
            text = stringResource(LazyRegistry.lazyValue163.value as StringResource),
            enabled = !state.value.loading && !state.value.googleLoading,
            onClick = {
                focusManager.clearFocus()
                viewModel.sendEvent(SignUp(countryCode))
            },
            modifier = Modifier.padding(top = 30.dp),
            loading = state.value.loading,
        )
        // The two dividers have equal weight and share the width left over around the centred
        // text, which keeps 30 dp on each side.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 25.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Divider(modifier = Modifier.weight(1f), color = AppColors.divider)
            Text(
                stringResource(LazyRegistry.lazyValue17.value as StringResource),
                modifier = Modifier.padding(horizontal = 30.dp),
                color = AppColors.mutedText,
                fontSize = 14.sp,
            )
            Divider(modifier = Modifier.weight(1f), color = AppColors.divider)
        }
        // The click goes through ViewModelEventAction with selector 0, and googleLoading is passed
        // to the button as its loading flag.
        GoogleButton(null, ViewModelEventAction(viewModel, 0), state.value.googleLoading)
        // OpenLinkAction receives the view model as well as the router, with selector 0 for terms
        // and 1 for privacy, plus the URL resolved at the top of the form.
        TermsAndPrivacyFooter(
            onTermsClick = OpenLinkAction(viewModel, linkRelay, termsUrl, 0),
            onPrivacyClick = OpenLinkAction(viewModel, linkRelay, privacyUrl, 1),
        )
        // The bottom spacer adds 50 dp plus the navigation-bar inset, so the footer links clear
        // the system bar.
        Spacer(Modifier.padding(bottom = 50.dp).navigationBarsPadding())
    }
}
