package app.signup

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.resources.LazyRegistry
import app.ui.IconBackButton
import app.ui.LabeledButton
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

// The sign-up bar's two ends, as ComposeContentLambda draws them (kind 0 the back icon, any other
// kind the labelled button).

/** Back, skipping sign-up. */
@Composable
internal fun LinkNavigationIcon(viewModel: SignUpViewModel, navController: NavController) {
    IconBackButton(SignUpNavigationAction(viewModel, navController, 0))
}

/** On to sign in, string registration_sign_in. */
@Composable
internal fun LinkActions(viewModel: SignUpViewModel, navController: NavController) {
    LabeledButton(stringResource(LazyRegistry.lazyValue162.value as StringResource), SignUpNavigationAction(viewModel, navController, 1))
}
