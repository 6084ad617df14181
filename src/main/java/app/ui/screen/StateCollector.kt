/*
 * Passes each collected AuthState to the owner through AuthStateReducer, then, for ProfileData
 * only, applies a second StateCopyReducer update.
 */
package app.ui.screen

import app.billing3.AuthState
import app.billing3.ProfileData

class StateCollector(val owner: MainViewModel) : suspend (AuthState) -> Unit {
    override suspend fun invoke(state: AuthState) {
        owner.updateState(AuthStateReducer(state))
        if (state is ProfileData) {
            owner.updateState(StateCopyReducer(state))
        }
    }
}
