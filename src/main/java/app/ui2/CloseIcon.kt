/*
 * Builds the close icon as a vector the first time it is asked for, and keeps it in a file-level
 * cache so that every later call returns that same instance.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Null until the first getCloseIcon call. It is never cleared here, so after the first call it
 * always holds the built icon.
 */
private var closeIcon: ImageVector? = null

fun getCloseIcon(): ImageVector {
    val cached = closeIcon
    if (cached != null) {
        return cached
    }
    // One filled path whose outline is ended by Close, drawn black on a 24 by 24 viewport at 24
    // dp.
    val icon = ImageVector.Builder(
        name = "Filled.Close",
        defaultWidth = 24.0f.dp,
        defaultHeight = 24.0f.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).addPath(
        pathData = listOf(
            PathNode.MoveTo(19.0f, 6.41f),
            PathNode.LineTo(17.59f, 5.0f),
            PathNode.LineTo(12.0f, 10.59f),
            PathNode.LineTo(6.41f, 5.0f),
            PathNode.LineTo(5.0f, 6.41f),
            PathNode.LineTo(10.59f, 12.0f),
            PathNode.LineTo(5.0f, 17.59f),
            PathNode.LineTo(6.41f, 19.0f),
            PathNode.LineTo(12.0f, 13.41f),
            PathNode.LineTo(17.59f, 19.0f),
            PathNode.LineTo(19.0f, 17.59f),
            PathNode.LineTo(13.41f, 12.0f),
            PathNode.Close,
        ),
        fill = SolidColor(Color.Black),
    ).build()
    // Stored before returning, so the builder runs only on the first call.
    closeIcon = icon
    return icon
}
