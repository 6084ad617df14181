package app.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier

/** Qualifier sets of the resource items that are read for one language. */
object LanguageQualifiers {
    /**
     * Gives only a language qualifier, with no region, theme or density, so an item needing those
     * does not match this set.
     */
    object HashCombiner {
        /** The qualifiers of an item in the `values-<language>` files, e.g. `languageQualifiers("ru")`. */
        @JvmStatic
        fun languageQualifiers(language: String): Set<Qualifier> = setOf(LanguageQualifier(language))
    }
}
