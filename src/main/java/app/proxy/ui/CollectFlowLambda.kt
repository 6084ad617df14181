package app.proxy.ui

import app.session.MessageCollector

class CollectFlowLambda(
    private val viewState: SplitAppsViewModel,
    private val state: s0.y0_2<SplitAppsState>,
) {
    /**
     * This suspends for as long as the effects flow is collected; each effect is handed to a
     * collector bound to the screen state.
     */
    suspend fun invoke() {
        val splitAppsViewModel = viewState.events
        val collector = MessageCollector(1, state)
        splitAppsViewModel.collect(collector)
    }
}
