/*
 * Fills a full-width box, by default 27% of the screen height, with a radial gradient from blue to
 * transparent whose radius is the screen width; with upright false the box is turned over.
 */
package app.effects

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.components.BackgroundBox
import app.ui.metrics.screenHeightDp
import app.ui.metrics.screenWidthPx

/**
 * Full-width box of the given height filled with a radial gradient;
 * when not upright it is rotated by 180 degrees.
 */
@Composable
fun GradientBox(
    height: Float = screenHeightDp() * 0.27f,
    upright: Boolean = true
) {
    var totalHeight = with(LocalDensity.current) { height.dp.toPx() }
    if (!upright) {
        totalHeight -= 100.0f
    }
    val rotationAngle = if (upright) 0.0f else 180.0f

    var modifier: Modifier = Modifier.fillMaxWidth(1.0f)
    if (rotationAngle != 0.0f) {
        modifier = modifier.graphicsLayer(rotationZ = rotationAngle)
    }
    val standBy = modifier.height(height.dp)

    // The centre's y is totalHeight minus the radius. For a 540 px box on a 1080 px wide screen
    // the circle spans y -1620 to 540, so upright it fades out at the bottom edge; flipped, it
    // ends 100 px inside the box, and the turn puts that side at the top.
    val brush = Brush.radialGradient(
        colors = listOf(Color(0xFF0518C1), Color.Transparent),
        center = Offset(screenWidthPx() * 0.5f, -screenWidthPx() + totalHeight),
        radius = screenWidthPx()
    )

    BackgroundBox(standBy.background(brush))
}
