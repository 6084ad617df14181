/*
 * Stores a CloseAction intent's rate as stabilityRate and clears hasError; any other intent type
 * fails the cast.
 */
package app.state

internal final class `StabilityRateUpdate`(private val input: Intent2) {
    public suspend operator fun invoke(state: RateAppState): RateAppState {
        val action: CloseAction = this.input as CloseAction
        return state.copy(hasError = false, stabilityRate = action.rate)
    }
}
