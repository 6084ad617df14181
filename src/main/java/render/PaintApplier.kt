/*
 * Sets a paint's opacity from the given alpha, scaled by a factor taken from the stroke when one
 * is given, and then copies two of the paint's own fields back into it.
 */
package render

import h0.w_2
import payloads.d_2
import animation.curve.o0_2
import l1.h_2

fun applyPaint(
    paint: h_2,
    state: d_2,
    alpha: Float,
    parentMatrix: FloatArray,
    stroke: o0_2?,
    size: () -> Any?,
    gradientCache: w_2,
) {
    var opacity = alpha
    if (stroke != null) {
        // The stroke factor is clamped to 0..1 before multiplying, so alpha 0.8 with a factor of
        // 1.3 stays 0.8.
        opacity *= vb.b_2.w(stroke, state).times(1f).coerceIn(0f, 1f)
    }
    // The product is clamped again, which keeps an alpha above 1 in range: 1.5 times 0.4 gives
    // 0.6.
    paint.c(opacity.coerceIn(0f, 1f))
    paint.g(paint.d)
    paint.e(paint.b)
}
