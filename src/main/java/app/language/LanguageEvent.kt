/*
 * Holds a single language tag as an immutable value.
 */
package app.language

data class LanguageEvent(val langTag: String)
