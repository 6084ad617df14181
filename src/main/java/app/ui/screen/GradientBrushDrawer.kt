/*
 * Overlays the gradient on drawn content as a full-area rectangle. Even modes 0 and 2 expect a
 * CacheDrawScope and register onDrawWithContent blocks that run modes 1 and 3. Mode 1 paints the
 * rectangle with the default blend. Mode 3, and any value above 3, uses SrcAtop.
 */
package app.ui.screen

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class GradientBrushDrawer(
    private val gradient: Brush,
    private val contentScope: Int
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        when (contentScope) {
            0 -> return (scope as CacheDrawScope).onDrawWithContent { GradientBrushDrawer(gradient, 1)(this) }
            1 -> {
                val contentDrawScope = scope as ContentDrawScope
                contentDrawScope.drawContent()
                contentDrawScope.drawRect(gradient)
            }
            2 -> return (scope as CacheDrawScope).onDrawWithContent { GradientBrushDrawer(gradient, 3)(this) }
            else -> {
                val contentDrawScope = scope as ContentDrawScope
                contentDrawScope.drawContent()
                // Blend mode 9 is passed explicitly here
                contentDrawScope.drawRect(gradient, blendMode = BlendMode.SrcAtop)
            }
        }
        return Unit
    }
}
