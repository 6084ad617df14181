package app.billing2

import app.ui.screen.EventHandler
import kotlinx.coroutines.CoroutineScope
import app.compose.material.y0_2
import w7.f0_2

// Collects the view model's stateFlow with an EventHandler bound to navController and welcomeTrial
internal class FlowCollectLambda(
    private val viewModel: SubscriptionViewModel,
    private val navController: f0_2,
    private val welcomeTrial: y0_2<*>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends while collecting, passing every events value to one EventHandler.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val shared = viewModel.events
        // One handler per invocation, so all emissions share it.
        val effectHandler = EventHandler(navController, welcomeTrial, 1)
        shared.collect(effectHandler)
    }
}
