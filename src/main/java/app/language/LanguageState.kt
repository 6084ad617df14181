package app.language

/**
 * Selected language state.
 *
 * @property language current app language
 * @property loadingProfileLanguage true while profile language is loading
 * @property languageList available languages
 */
data class LanguageState(
    val language: String,
    val loadingProfileLanguage: Boolean,
    val languageList: List<Channel>,
)
