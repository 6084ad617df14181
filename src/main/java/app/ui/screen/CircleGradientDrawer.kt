/*
 * Draws the content, then paints a circle with the given brush on top of it. Mode 0 does the
 * drawing on a ContentDrawScope. Any other mode expects a CacheDrawScope and registers an
 * onDrawWithContent block that runs the same drawer in mode 0. Mode 0 returns Unit; the cache mode
 * returns the cache's draw result.
 */
package app.ui.screen

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class CircleGradientDrawer(
    private val gradient: Brush,
    private val contentScope: Int
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        when (contentScope) {
            0 -> {
                val contentDrawScope = scope as ContentDrawScope
                // Content is drawn first so the circle lands over it rather than under it.
                contentDrawScope.drawContent()
                val drawContext = contentDrawScope.drawContext
                // Circle fills the drawing area, centred, painted with the gradient
                val radius = drawContext.size.minDimension / 2.0f
                val center = drawContext.size.center
                // For a 200×100 area the radius is 50 and the centre is (100, 50), so the circle
                // touches only the short edges.
                contentDrawScope.drawCircle(gradient, radius, center)
            }
            else -> {
                return (scope as CacheDrawScope).onDrawWithContent { CircleGradientDrawer(gradient, 0)(this) }
            }
        }
        return Unit
    }
}
