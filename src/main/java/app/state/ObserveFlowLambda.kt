/*
 * Collects the view model's events with an effect-mode LinkCollector, suspending until the flow
 * completes.
 */
package app.state

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal class ObserveFlowLambda(private val viewModel: MainViewModel, private val state: MutableState<Any?>, private val sessions: NavController, private val quality: MutableState<Any?>) {
    suspend operator fun invoke() {
        viewModel.events.collect(LinkCollector(state, sessions, quality))
    }
}
