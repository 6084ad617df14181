package app.language

/** The languages the app offers, by tag. */
enum class Language(val code: String) {
    /**
     * Adding an entry requires a matching branch in title, whose when has no else.
     */
    ENGLISH("en"),
    RUSSIAN("ru"),
}
