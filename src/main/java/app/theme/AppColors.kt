package app.theme

import androidx.compose.ui.graphics.Color
import app.ui.ColorPalette

/** The app's named colours, over the shared palette. */
object AppColors {
    // Grey-blue secondary text, the colour of the screens' explanation texts.
    val textSecondary = Color(ColorPalette.palette1.toULong())

    // Blue of the text buttons and links.
    val accent = Color(ColorPalette.palette11.toULong())

    // A link's text, and the same link while pressed.
    val listItemText = Color(ColorPalette.palette11.toULong())
    /**
     * A pressed link turns plain white rather than a palette colour.
     */
    val listItemTextSelected = Color.White

    // Lines between sections, the words on them, and the promo box's frame and title.
    val divider = Color(ColorPalette.palette6.toULong())
    /**
     * This is the same palette1 as textSecondary. The error colour is palette0, the same as
     * AppTheme's error colour.
     */
    val mutedText = Color(ColorPalette.palette1.toULong())
    val error = Color(ColorPalette.palette0.toULong())
}
