package app.locale

import android.os.LocaleList

/**
 * The device's locale settings, as the profile code reads them.
 */
class AppContext private constructor() {
    /** The user's preferred locales, most preferred first. */
    fun localeList(): Locales {
        val locales = LocaleList.getDefault()
        return Locales((0 until locales.size()).map { LocaleKey(locales[it]) })
    }

    class Locales(val keys: List<LocaleKey>) {
        /**
         * first() throws if keys is empty.
         */
        fun primary(): LocaleKey = keys.first()
    }

    companion object {
        /**
         * This is the one instance; the private constructor allows no other.
         */
        val instance = AppContext()
    }
}
