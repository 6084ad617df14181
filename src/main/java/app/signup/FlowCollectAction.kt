/*
 * Returns a suspend block that, once launched in a coroutine scope, collects the view model's
 * events with an EventHandler built from the navigator and the snackbar state.
 */
package app.signup

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.ui.screen.`YourUiEventHandler` as EventHandler
import kotlinx.coroutines.CoroutineScope

fun SignUpViewModel.collectActions(
    navigator: NavController,
    snackbarHostState: MutableState<Any?>
): suspend CoroutineScope.() -> Unit = {
    events.collect(EventHandler(navigator, snackbarHostState, 4))
}
