package app.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.resources.LazyRegistry
import app.ui.ButtonComponents
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** The sign-in bar's start: back, leaving without signing in. */
@Composable
internal fun LoginTopBar(viewModel: LoginViewModel, navController: NavHostController) {
    // Action index 0 is back, which leaves without signing in.
    ButtonComponents.IconBackButton(NavigationActionLambda(viewModel, navController, 0), currentComposer, 0)
}

/** The sign-in bar's end: on to sign up, string authorization_sign_up. */
@Composable
internal fun LoginBottomBar(viewModel: LoginViewModel, navController: NavHostController) {
    // Action index 1 goes on to sign up. lazyValue18 must hold a StringResource, or the cast
    // throws.
    ButtonComponents.LabeledButton(stringResource(LazyRegistry.lazyValue18.value as StringResource), NavigationActionLambda(viewModel, navController, 1), currentComposer, 0)
}
