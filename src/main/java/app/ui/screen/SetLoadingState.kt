/*
 * Reducer that returns a copy of the state with loading set to true.
 */
package app.ui.screen

class SetLoadingState : suspend (MainState) -> MainState {
    override suspend fun invoke(state: MainState): MainState = state.copy(loading = true)
}
