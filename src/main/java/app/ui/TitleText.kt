/*
 * Draws the given string in white at the caller's font size and weight, leaving every other text
 * style at Text's defaults.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** A screen's title line. */
@Composable
fun TitleText(text: String, fontSize: TextUnit, fontWeight: FontWeight) {
    Text(text, color = Color.White, fontSize = fontSize, fontWeight = fontWeight)
}
