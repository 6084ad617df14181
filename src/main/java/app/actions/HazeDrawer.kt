/*
 * Draws a cached content layer into a draw scope, clipped to the scope's size, scaled by scale and
 * shifted by the gap between pathId and the state's window position. The clip, scale and translate
 * each sit in their own try block, and the finally blocks undo them innermost first, so the steps
 * are unwound even if drawing the layer throws.
 */
package app.actions

import app.ui2.OffsetChecks
import formatting.StringFormatter
import geometry.Offsets
import geometry.Sizes
import images.ImageCache
import network.DrawingScope
import screens.ProfileScreen
import transforms.CanvasTransform

class HazeDrawer(
    @JvmField val cacheKey: Long,
    @JvmField val scale: Float,
    @JvmField val pathId: Long,
    @JvmField val state: HazeState,
    @JvmField val content: ImageCache,
) : (DrawingScope) -> Unit {

    override fun invoke(drawScope: DrawingScope) {
        // The fill happens before any clip, scale or translate, so it uses the scope's own
        // untransformed coordinates.
        drawScope.fillRect(cacheKey)
        val width = Sizes.width(drawScope.size)
        val height = Sizes.height(drawScope.size)
        val outerContext = drawScope.drawContext
        val outerSize = outerContext.size
        outerContext.canvas.save()
        try {
            (outerContext.transform as CanvasTransform).clipRect(0f, 0f, width, height, 1)
            val innerContext = drawScope.drawContext
            val innerSize = innerContext.size
            innerContext.canvas.save()
            try {
                (innerContext.transform as CanvasTransform).scale(scale, scale, 0L)
                // Distance between the drawn area and this node's position
                val path = Offsets.minus(pathId, state.windowPosition)
                // The translate is skipped when the offset is unspecified or zero, and both
                // branches draw the same layer; for example, pathId at (10, 20) and a window
                // position of (4, 5) give a shift of (6, 15).
                if (OffsetChecks.isSpecified(path) && !Offsets.isEqual(path, 0L)) {
                    val translateX = Offsets.x(path)
                    val translateY = Offsets.y(path)
                    (drawScope.drawContext.transform as CanvasTransform).translate(translateX, translateY)
                    try {
                        ProfileScreen.drawLayer(drawScope, content)
                    } finally {
                        (drawScope.drawContext.transform as CanvasTransform).translate(-translateX, -translateY)
                    }
                } else {
                    ProfileScreen.drawLayer(drawScope, content)
                }
            } finally {
                innerContext.canvas.restore()
                // The context's size is put back by hand, next to canvas.restore, from the value
                // read before save.
                innerContext.size = innerSize
            }
        } finally {
            StringFormatter.restore(outerContext, outerSize)
        }
    }
}
