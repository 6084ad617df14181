/*
 * Reducer that sets the state's language from the store's ProfileData lang, keeping other fields.
 */
package app.language

import app.billing3.AuthState
import app.billing3.ProfileData

class LanguageFromStateAction(
    private val store: AuthState,
) : suspend (LanguageState) -> LanguageState {
    override suspend fun invoke(state: LanguageState): LanguageState {
        return state.copy(language = (store as ProfileData).lang)
    }
}
