/*
 * Holds the transform properties of an animated element in serializable form and exposes them to
 * TransformBase through getter overrides. Every constructor parameter has a default, so
 * kotlinx.serialization fills any property missing from the input with a value from the
 * ColorPalette or ErrorReporter factory calls. The three per-axis rotations default to null
 * instead. deepCopy rebuilds the object from copies of each property.
 */
package app.animation.serial

import animation.curve.Color
import animation.curve.ColorPalette
import animation.curve.Link
import animation.curve.TransformBase
import app.compose.util.ErrorReporter
import kotlinx.serialization.Serializable

@Serializable
internal class TransformData(
    private val anchorPoint: Color = ColorPalette.defaultAnchorPoint(Color),
    private val position: Color = ColorPalette.defaultPosition(Color),

    private val scale: Color = ColorPalette.defaultScale(Color),

    private val rotation: Link = ErrorReporter.createDefaultZero(Link),

    private val rotationX: Link? = null,
    private val rotationY: Link? = null,
    private val rotationZ: Link? = null,

    private val opacity: Link = ErrorReporter.createDefaultMax(Link),

    private val skew: Link = ErrorReporter.createDefaultMid(Link),
    private val skewAxis: Link = ErrorReporter.createDefaultHigh(Link)
) : TransformBase() {
    /**
     * Null when the input held no per-axis rotation, so callers must handle that case.
     */
    override fun getRotationX(): Link? {
        return rotationX
    }

    override fun getRotationY(): Link? {
        return rotationY
    }

    override fun getRotationZ(): Link? {
        return rotationZ
    }

    override fun getScale(): Color {
        return scale
    }

    override fun getSkew(): Link {
        return skew
    }

    override fun getSkewAxis(): Link {
        return skewAxis
    }

    /**
     * Copies each property with its own deepCopy and keeps missing axis rotations null through the
     * safe call. The arguments follow the constructor's declared order, and several neighbours
     * share a type, so reordering the parameters would swap values without a compile error.
     */
    fun deepCopy(): TransformData {
        return TransformData(
            anchorPoint.deepCopy(),
            position.deepCopy(),
            scale.deepCopy(),
            rotation.deepCopy(),
            rotationX?.deepCopy(),
            rotationY?.deepCopy(),
            rotationZ?.deepCopy(),
            opacity.deepCopy(),
            skew.deepCopy(),
            skewAxis.deepCopy()
        )
    }

    override fun getAnchorPoint(): Color {
        return anchorPoint
    }

    override fun getOpacity(): Link {
        return opacity
    }

    override fun getPosition(): Color {
        return position
    }

    override fun getRotation(): Link {
        return rotation
    }
}
