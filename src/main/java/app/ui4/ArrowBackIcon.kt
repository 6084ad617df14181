/*
 * Builds a back-arrow vector icon on its first call and keeps it in a file-level cache, so every
 * later call returns that same ImageVector instance instead of rebuilding the path.
 */
package app.ui4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Null until the first call of getArrowBackIcon; nothing in this file ever clears it.
 */
private var cachedArrowBack: ImageVector? = null

fun getArrowBackIcon(): ImageVector {
    cachedArrowBack?.let { return it }

    // A 24 by 24 dp icon on a 24-unit viewport, filled solid black; autoMirror lets Compose flip
    // it horizontally in right-to-left layouts.
    val icon = ImageVector.Builder(
        name = "AutoMirrored.Filled.ArrowBack",
        defaultWidth = 24.0f.dp,
        defaultHeight = 24.0f.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = true
    ).addPath(
        pathData = listOf(
            PathNode.MoveTo(20.0f, 11.0f),
            PathNode.HorizontalTo(7.83f),
            PathNode.RelativeLineTo(5.59f, -5.59f),
            PathNode.LineTo(12.0f, 4.0f),
            PathNode.RelativeLineTo(-8.0f, 8.0f),
            PathNode.RelativeLineTo(8.0f, 8.0f),
            PathNode.RelativeLineTo(1.41f, -1.41f),
            PathNode.LineTo(7.83f, 13.0f),
            PathNode.HorizontalTo(20.0f),
            PathNode.RelativeVerticalTo(-2.0f),
            PathNode.Close
        ),
        fill = SolidColor(Color.Black)
    ).build()

    // Stored before returning, so the next call takes the early return above.
    cachedArrowBack = icon
    return icon
}
