/*
 * Handles auth events: a ProfileData event updates the store's state through ScreenStateEffect,
 * and every other event is ignored.
 */
package actions

import app.billing3.AuthState
import app.billing3.ProfileData

class ProfileCollectLambda(private val store: PromocodeViewModel) : suspend (AuthState) -> Unit {
    override suspend fun invoke(event: AuthState) {
        if (event is ProfileData) store.updateState(ScreenStateEffect(event))
    }
}
