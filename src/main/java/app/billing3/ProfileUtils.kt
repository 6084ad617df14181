/*
 * Reads the device language and answers questions about an AuthState by checking whether it is
 * ProfileData or ProfileEmpty.
 */
package app.billing3

import app.locale.AppContext

object ProfileUtils {

    val supportedLanguages = listOf("en", "ru")

    /**
     * Any language outside supportedLanguages falls back to "en", so "de" gives "en" while "ru"
     * stays "ru".
     */
    fun currentLanguage(): String {
        val lang = AppContext.instance.localeList().primary().locale.language
        return if (lang !in supportedLanguages)
            "en"
        else lang
    }

    fun languageOf(profile: AuthState): String = when (val auth = profile) {
        is ProfileData -> {
            auth.lang
        }

        is ProfileEmpty -> {
            auth.lang
        }
    }

    fun isEmailLogin(profile: AuthState): Boolean = when (val auth = profile) {
        is ProfileData -> true
        is ProfileEmpty -> false
    }

    /**
     * Only the exact status "email_not_verified" counts as unverified, so a profile with the
     * default empty status is verified, and an empty profile never is.
     */
    fun isVerified(profile: AuthState): Boolean = when (val auth = profile) {
        is ProfileData -> auth.status != "email_not_verified"
        is ProfileEmpty -> false
    }
}
