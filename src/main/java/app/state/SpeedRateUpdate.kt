/*
 * Stores an OpenAction intent's rate as speedRate and clears hasError; any other intent type fails
 * the cast.
 */
package app.state

internal final class `SpeedRateUpdate`(private val input: Intent2) {
    public suspend operator fun invoke(state: RateAppState): RateAppState {
        val action: OpenAction = this.input as OpenAction
        return state.copy(hasError = false, speedRate = action.rate)
    }
}
