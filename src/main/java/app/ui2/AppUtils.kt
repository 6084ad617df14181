package app.ui2

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.core.os.LocaleListCompat

object AppUtils {
    /** A fresh bundle for a Google ID credential option; GoogleIdOption puts its keys in it. */
    fun buildGoogleIdBundle(): Bundle = Bundle()

    /** Applies [lang] (a language tag) as the app's locale. */
    @Composable
    fun SetAppLocale(lang: String) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(lang))
    }
}
