package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.ui.ColorPalette

/** The main screen's status colours and its labels' on and off colours. */
object Palette {
    // The palette's red, for the network check's error text and its retry icon.
    val error = Color(ColorPalette.palette0.toULong())

    // ScreenContentLambda2 kind 2's label: white while its state is on, the palette's grey while off.
    val active = Color.White
    /**
     * palette1 is taken as Compose's packed ULong colour value, not as an ARGB int.
     */
    val inactive = Color(ColorPalette.palette1.toULong())
}
