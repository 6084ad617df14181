/*
 * Suspend transform that returns a copy of the state with loading set to true and the same profile
 * flow.
 */
package app.onboarding2

class SettingsStateUpdater : suspend (SettingsState) -> SettingsState {
    override suspend fun invoke(state: SettingsState): SettingsState = state.copy(loading = true)
}
