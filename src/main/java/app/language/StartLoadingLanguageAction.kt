/*
 * Reducer that marks the profile language load as started, keeping other fields.
 */
package app.language

class StartLoadingLanguageAction : suspend (LanguageState) -> LanguageState {
    override suspend fun invoke(state: LanguageState): LanguageState {
        return state.copy(loadingProfileLanguage = true)
    }
}
