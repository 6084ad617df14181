package app.state

import app.compose.material.y0_2
import w7.f0_2

class ObserveFlowLambda(private val viewModel: MainViewModel, private val state: y0_2<Any?>, private val sessions: f0_2, private val quality: y0_2<Any?>) {
    /**
     * Suspends while the events flow emits, passing each value to the mode-0 collector.
     */
    suspend operator fun invoke() {
        viewModel.events.collect(LinkCollector(state, sessions, quality))
    }
}
