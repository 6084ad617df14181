/*
 * Stores a RetryAction intent's rate as usabilityRate and clears hasError; any other intent type
 * fails the cast.
 */
package app.state

internal final class `UsabilityRateUpdate`(private val input: Intent2) {
    public suspend operator fun invoke(state: RateAppState): RateAppState {
        val action: RetryAction = this.input as RetryAction
        return state.copy(hasError = false, usabilityRate = action.rate)
    }
}
