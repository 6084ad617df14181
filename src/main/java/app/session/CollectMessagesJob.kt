/*
 * Suspends while collecting the view model's events, sending each one into the error state through
 * a kind-0 collector.
 */
package app.session

import androidx.compose.runtime.MutableState

class CollectMessagesJob(
    private val viewModel: SessionViewModel,
    private val errorMessage: MutableState<Any?>,
) {
    suspend fun run() {
        viewModel.events.collect(MessageCollector(0, errorMessage))
    }
}
