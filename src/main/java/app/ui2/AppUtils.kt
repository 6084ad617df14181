package app.ui2

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat

object AppUtils {
    /** A fresh bundle for a Google ID credential option; GoogleIdOption puts its keys in it. */
    fun buildGoogleIdBundle(): Bundle = Bundle()

    /** Applies [lang] (a language tag) as the app's locale. */
    @Composable
    fun SetAppLocale(lang: String) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(lang))
    }

    /** A full-width clickable row of a card holding [content]. */
    @Composable
    fun IconButtonRow(content: @Composable () -> Unit, onClick: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}
