/*
 * Serializable holder of gradient color stops; colorCount becomes 0 when the input omits it.
 */
package app.animation.serial

import animation.curve.ColorStops
import kotlinx.serialization.Serializable

@Serializable
internal class GradientColors(
    val colors: ColorStops,
    val colorCount: Int = 0,
)
