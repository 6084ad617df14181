/*
 * With kind 0 this returns a debug string of the state's four dirty flags. Any other kind
 * refreshes the state, then compares the style local with the stored composition style; only when
 * they differ does it log the change, store the new style and mark the render effect dirty.
 */
package app.actions

import geometry.NodeLocals
import selectors.CountrySelector

class HazeUpdater(
    @JvmField val state: HazeState,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> "needInvalidation. renderEffectDirty=${state.renderEffectDirty}, drawParametersDirty=${state.drawParametersDirty}, progressiveDirty=${state.progressiveDirty}, positionChanged=${state.positionChanged}"
        else -> {
            state.updateState()
            val newStyle = NodeLocals.currentValueOf(state, StyleLocals.localStyle) as EffectStyle
            if (state.compositionStyle != newStyle) {
                CountrySelector.log("HazeChild", HazeLogMessage(state, newStyle, 0))
                state.compositionStyle = newStyle
                state.renderEffectDirty = true
            }
            Unit
        }
    }
}
