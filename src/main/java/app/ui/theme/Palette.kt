package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.ui.ColorPalette

/** The main screen's status colours. */
object Palette {
    // The palette's red, for the network check's error text and its retry icon.
    val error = Color(ColorPalette.palette0.toULong())
}
