/*
 * Modifier node that draws its content through a cached graphics layer when the layer scope
 * supports blur, and publishes the node's offset from the root into shared haze state. drawBlur
 * reuses state.blurCache until that layer is released, records the content through a kind-0
 * ConfigBlock, and keeps state.dirty true while the draw runs. The offset is written by the
 * position callback and by updateSize, and releaseBlur hands the cached layer back to the graphics
 * context. state must be assigned before any callback runs, since it is lateinit.
 */
package app.actions

import app.ui2.ComposeHelpers
import geometry.Dimensions
import geometry.LocalAccess
import geometry.Point
import graphics.LayerProvider
import helpers.LayerDrawing
import layout.Coordinates
import app.ui.util.CountrySelector
import modifier.ModifierNodeBase
import node.DrawingNode
import node.GlobalPositionNode
import node.LayerDrawScope
import node.LookaheadNode
import node.ObserverNode
import node.PlacementNode
import platform.PromocodeHolder
import snapshots.SnapshotScope

class HazeNode : ModifierNodeBase(), DrawingNode, PlacementNode, GlobalPositionNode, ObserverNode {

    lateinit var state: HazeState2

    override fun releaseBlur() {
        state.blurCache?.let { layer ->
            (LocalAccess.read(this, PromocodeHolder.graphicsLocal) as LayerProvider).releaseLayer(layer)
        }
        // The cache is cleared even when no layer was held, so the next draw creates a fresh
        // layer.
        state.blurCache = null
    }

    override fun shouldSkipLayout(): Boolean = false

    override fun updateSize(coordinates: Coordinates) {
        // Read the state without registering a snapshot read observer
        val current = SnapshotScope.current()
        val observer = current?.readObserver()
        val previous = SnapshotScope.enterNonObserving(current)
        try {
            // The offset is filled in here only while it is still unspecified; after that,
            // trackCoordinates keeps it current.
            if (ComposeHelpers.isUnspecified(state.colorState.value.packed)) {
                CountrySelector.logDebug("HazeNode", PositionMessage(1, coordinates, this))
                // The node's window position minus the root's window position gives its offset
                // within the root.
                val offset = Point.minus(coordinates.toWindowOffset(0L), NodePositions.rootOffset(this))
                state.colorState.value = Point(offset)
            }
        } finally {
            SnapshotScope.restore(current, previous, observer)
        }
    }

    override fun drawBlur(thisLayer: LayerDrawScope) {
        state.dirty = true

        CountrySelector.logDebug("HazeNode", NodeMessage(5))

        if (ComposeView2.supportsBlur(thisLayer)) {
            val graphicsContext = LocalAccess.read(this, PromocodeHolder.graphicsLocal) as LayerProvider
            // Reuse the cached layer unless it has been released
            val existingLayer = state.blurCache
            val layer = if (existingLayer != null && !existingLayer.released) {
                existingLayer
            } else {
                graphicsContext.createLayer().also { state.blurCache = it }
            }
            val drawBlock = ConfigBlock(thisLayer, 0)
            val size = thisLayer.canvas.size()
            // Width in the high 32 bits, height in the low 32 bits
            val packedSize = (Dimensions.width(size).toInt().toLong() shl 32) or
                    (Dimensions.height(size).toInt().toLong() and 0xFFFFFFFFL)
            // The fractional parts of the width and height are dropped before packing, so a 300.7
            // by 200.2 canvas is recorded as (300 shl 32) or 200.
            thisLayer.record(layer, packedSize, drawBlock)

            // The recorded layer is drawn in place of the content; without blur support, the else
            // branch draws the content directly and creates no layer.
            LayerDrawing.drawLayer(thisLayer, layer)
        } else {
            thisLayer.drawContent()
        }

        // Reset after either branch, so dirty is true only while a draw is in progress.
        state.dirty = false

        CountrySelector.logDebug("HazeNode", NodeMessage(6))
    }

    override fun trackCoordinates(coordinates: LookaheadNode) {
        CountrySelector.logDebug("HazeNode", PositionMessage(0, coordinates, this))
        val offset = Point.minus(coordinates.toWindowOffset(0L), NodePositions.rootOffset(this))
        state.colorState.value = Point(offset)
    }
}
