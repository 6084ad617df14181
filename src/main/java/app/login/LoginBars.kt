package app.login

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.resources.LazyRegistry
import app.ui.IconBackButton
import app.ui.LabeledButton
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** The sign-in bar's start: back, leaving without signing in. */
@Composable
internal fun LoginTopBar(viewModel: LoginViewModel, navController: NavHostController) {
    IconBackButton(NavigationActionLambda(viewModel, navController, 0))
}

/** The sign-in bar's end: on to sign up, string authorization_sign_up. */
@Composable
internal fun LoginBottomBar(viewModel: LoginViewModel, navController: NavHostController) {
    LabeledButton(stringResource(LazyRegistry.lazyValue18.value as StringResource), NavigationActionLambda(viewModel, navController, 1))
}
