package app.common

import androidx.compose.ui.graphics.Color
import app.ui.ColorPalette

/** The background of the screens' rounded cards (the theme's surface colour). */
val CardBackgroundColor = Color(ColorPalette.palette2.toULong())
