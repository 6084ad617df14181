package app.ui2

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.LocaleListCompat

object AppUtils {
    /**
     * Whether purchases go through the in-app paywall: Play billing needs Google's services on the
     * device; without them PaywallRoute opens the external paywall.
     */
    @Composable
    fun hasPermissionGranted(): Boolean {
        val context = LocalContext.current
        // As ArgusApp.hasGoogleServices: getPackageInfo throws when the package is not installed.
        return runCatching { context.packageManager.getPackageInfo("com.google.android.gms", 0) }.isSuccess
    }

    /** A fresh bundle for a Google ID credential option; GoogleIdOption puts its keys in it. */
    fun buildGoogleIdBundle(): Bundle = Bundle()

    /** Applies [lang] (a language tag) as the app's locale. */
    @Composable
    fun SetAppLocale(lang: String) {
        // This runs on every recomposition of the composable, and setApplicationLocales applies
        // the locales to every activity, not just the current one.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(lang))
    }
}
