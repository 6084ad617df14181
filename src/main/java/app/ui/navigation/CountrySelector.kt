package app.ui.navigation

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.screen.ButtonContent

/**
 * A country as a button (the composable that ScreenLambda2 kind 0 restarts, written from it): its
 * content is ButtonContent kind 0, the flag, the name and, with [flag], the arrow.
 */
@Composable
fun CountrySelector(countryCode: String, flag: Boolean, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        // ButtonContent kind 0 is built on each recomposition and invoked in this TextButton's
        // RowScope with no changed flags.
        ButtonContent(flag, 0, countryCode)(this, currentComposer, 0)
    }
}
