package app.billing2

import app.ui.screen.`YourUiEventHandler` as EventHandler
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

// Collects the view model's stateFlow with an EventHandler bound to navController and welcomeTrial
internal class FlowCollectLambda(
    private val viewModel: SubscriptionViewModel,
    private val navController: NavController,
    private val welcomeTrial: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends while collecting, passing every events value to one EventHandler.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val shared = viewModel.events
        // One handler per invocation, so all emissions share it.
        val effectHandler = EventHandler(navController, welcomeTrial, 5)
        shared.collect(effectHandler)
    }
}
