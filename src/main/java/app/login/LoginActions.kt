package app.login

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.onboarding2.NavConfig

/** "Forgot password": on to reset password with the typed e-mail (from ClickActionLambda 0). */
internal fun LoginViewModel.forgotPassword(navController: NavController, uiState: State<AuthState>) {
    // The view model is told of the click before the screen changes.
    sendEvent(LoadingEvent)
    navController.navigate(
        "reset_password" + "?email=" + uiState.value.textEmail,
        NavConfig::singleTop
    )
}
