package app.language

/**
 * Selected language state.
 *
 * @property language current app language
 * @property loadingProfileLanguage true while profile language is loading
 * @property languages available languages
 */
data class LanguageState(
    val language: String,
    val loadingProfileLanguage: Boolean,
    val languages: List<Language>,
)
