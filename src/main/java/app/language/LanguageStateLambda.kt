package app.language

import app.billing3.AuthState
import app.billing3.ProfileEmpty

// Copies the profile's language into the language screen state.
class LanguageStateLambda(
    private val profile: AuthState
) : suspend (LanguageState) -> LanguageState {
    /**
     * Unchecked cast: invoking with any AuthState other than ProfileEmpty throws
     * ClassCastException.
     */
    override suspend fun invoke(state: LanguageState): LanguageState {
        val ui = profile as ProfileEmpty
        return state.copy(language = ui.lang)
    }
}
