/*
 * Returns a copy of the given MainState with loading set to false.
 */
package app.ui.screen

class ResetStateLambda2 {

    suspend operator fun invoke(state: MainState): MainState {
        return state.copy(loading = false)
    }
}
