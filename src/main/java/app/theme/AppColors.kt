package app.theme

import androidx.compose.ui.graphics.Color
import app.ui.ColorPalette

/** The app's named colours, over the shared palette. */
object AppColors {
    // Grey-blue secondary text, the colour of the screens' explanation texts.
    val textSecondary = Color(ColorPalette.palette1)

    // Blue of the text buttons and links.
    val accent = Color(ColorPalette.palette11)
}
