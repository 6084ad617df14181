package app.login

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/** Handles one effect of the sign-in screen: a toast text goes to [output], signing in closes the screen. */
fun handleLoginEffect(event: UiEffect, navigator: NavController, output: MutableState<*>) {
    // output is written as Any?, so the caller's state must be able to hold the toast message;
    // SuspendResult leaves output unchanged.
    @Suppress("UNCHECKED_CAST")
    when (event) {
        is ShowToast -> (output as MutableState<Any?>).value = event.message
        is SuspendResult -> navigator.popBackStack()
    }
}

/** Collects the sign-in screen's effects for as long as it shows, through ObserveStateLambda. */
@Suppress("UNCHECKED_CAST")
suspend fun observeLoginEvents(viewModel: LoginViewModel, navigator: NavHostController, output: MutableState<String?>) {
    ObserveStateLambda(viewModel, navigator, output as MutableState<Any?>)()
}
