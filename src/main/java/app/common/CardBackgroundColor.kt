package app.common

import androidx.compose.ui.graphics.Color
import app.ui.ColorPalette

/** The background of the screens' rounded cards, a step lighter than the screens' surface. */
val CardBackgroundColor = Color(ColorPalette.palette7.toULong())
