/*
 * Collects the view model's events flow into a MessageCollector built with id 1 and the given
 * state, suspending while collection runs.
 */
package app.proxy.ui

import androidx.compose.runtime.MutableState
import app.session.MessageCollector

class CollectFlowLambda(
    private val viewState: SplitAppsViewModel,
    private val state: MutableState<Any?>,
) {
    suspend fun invoke() {
        val splitAppsViewModel = viewState.events
        val collector = MessageCollector(1, state)
        splitAppsViewModel.collect(collector)
    }
}
