package app.signup

import app.ui.screen.EventHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Every event is handled by one EventHandler, and collect suspends until the events flow
 * completes.
 */
fun SignUpViewModel.collectActions(
    navigator: w7.f0_2,
    snackbarHostState: s0.y0_2
): suspend CoroutineScope.() -> Unit = {
    events.collect(EventHandler(navigator, snackbarHostState, 4))
}
