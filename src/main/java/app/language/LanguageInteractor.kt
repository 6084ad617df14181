package app.language

/** Changes the app's language, on the backend too for a signed-in account. */
interface LanguageInteractor {
    /**
     * A failure is returned in the Result; on success it holds a String.
     */
    suspend fun loadProfileLanguage(lang: String): Result<String>
}
