/*
 * Wraps content in a Material 3 dark colour scheme whose main roles come from the shared palette.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.ColorPalette

/** The app's Material theme over the shared [ColorPalette] colours. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Only primary, background, surface and error are set; every other role keeps
    // darkColorScheme's default.
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = Color(ColorPalette.palette8.toULong()),
            background = Color(ColorPalette.palette9.toULong()),
            surface = Color(ColorPalette.palette2.toULong()),
            error = Color(ColorPalette.palette0.toULong())
        ),
        content = content
    )
}
