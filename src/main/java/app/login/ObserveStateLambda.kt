/*
 * Suspends while collecting the login view model's events into a collector built from the
 * navigator, the shared output state and 3.
 */
package app.login

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.ui.screen.`YourUiEventHandler` as StateCollector

class ObserveStateLambda(
    private val viewModel: LoginViewModel,
    private val navigator: NavHostController,
    private val output: MutableState<Any?>
) {
    suspend operator fun invoke() {
        viewModel.events.collect(StateCollector(navigator, output, 3))
    }
}
