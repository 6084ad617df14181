/*
 * Hands out one NativePaint cached in a TypedHolder, filled when the object initializes or on a
 * later call while the platform check passes; otherwise PaintDefaults.fallbackPaint is returned
 * uncached.
 */
package ui.text

import app.result.TypedHolder
import platform.PlatformCheck
import app.compose.material.NativePaint

internal object PaintProvider {
    private val cache = TypedHolder(10, false).apply {
        target = if (PlatformCheck.isSupported()) createValue() else null
    }

    fun getPaint(): NativePaint {
        val current = cache.target as NativePaint?
        return if (current != null) {
            current
        } else if (PlatformCheck.isSupported()) {
            val newPaint = cache.createValue()
            cache.target = newPaint
            newPaint!!
        } else {
            PaintDefaults.fallbackPaint
        }
    }
}
