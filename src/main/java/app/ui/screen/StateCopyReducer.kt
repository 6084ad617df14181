/*
 * Reducer that copies the profile's language into MainState and leaves every other field
 * unchanged.
 */
package app.ui.screen

import app.billing3.ProfileData

class StateCopyReducer(
    val profile: ProfileData,
) : suspend (MainState) -> MainState {
    override suspend fun invoke(state: MainState): MainState =
        state.copy(
            lang = profile.lang,
        )
}
