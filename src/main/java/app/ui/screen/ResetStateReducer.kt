/*
 * Reducer that clears the loading flag and keeps every other field.
 */
package app.ui.screen

class ResetStateReducer : suspend (MainState) -> MainState {
    override suspend fun invoke(state: MainState): MainState = state.copy(loading = false)
}
