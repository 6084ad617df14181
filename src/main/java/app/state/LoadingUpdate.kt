/*
 * Marks the state as loading and leaves every other field unchanged.
 */
package app.state

internal final class `LoadingUpdate` {
    public suspend operator fun invoke(state: RateAppState): RateAppState {
        return state.copy(loading = true)
    }
}
