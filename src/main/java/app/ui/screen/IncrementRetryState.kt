/*
 * Reducer that returns a copy of the state with retryCount one above the captured count.
 */
package app.ui.screen

class IncrementRetryState(private val retryCount: Int) : suspend (MainState) -> MainState {
    /**
     * The captured value is used, not state.retryCount. Capturing 2 yields 3 whatever the current
     * state holds.
     */
    override suspend fun invoke(state: MainState): MainState = state.copy(retryCount = retryCount + 1)
}
