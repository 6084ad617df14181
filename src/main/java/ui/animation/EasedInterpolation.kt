/*
 * Expression that maps t through an easing curve to a blend of two end values, which may be
 * numbers or colors. All five sub-expressions are evaluated first with the same property, context
 * and state. The eased fraction then drives a float or packed-color lerp.
 */
package ui.animation

import animation.curve.PropertyRef
import app.ui2.ComposeHelpers
import app.ui2.FloatLerp
import easing.Easing
import expression.ApiResponse
import expression.Expression
import graphics.ColorValue
import payloads.ApiErrorInfo

class EasedInterpolation(
  val t: Expression,
  val tMin: Expression,
  val tMax: Expression,
  val value1: Expression,
  val value2: Expression,
  val easing: Easing,
) : Expression {
  override fun evaluate(
    property: PropertyRef,
    context: ApiResponse,
    state: ApiErrorInfo,
  ): Any? {
    // t, tMin and tMax must evaluate to Number, or the cast throws.
    val t = t.evaluate(property, context, state) as Number
    val a = tMin.evaluate(property, context, state) as Number
    val b = tMax.evaluate(property, context, state) as Number
    val va = value1.evaluate(property, context, state)
    val vb = value2.evaluate(property, context, state)
    val t0 = t.toFloat()
    val sourceA = a.toFloat()
    val sourceB = b.toFloat()
    // Outside [tMin, tMax] the nearest end value is used; inside, the eased fraction blends the two.
    return when {
      // The first two checks mean that the division below runs only when tMin is less than tMax.
      // If tMin is equal to or greater than tMax, every t returns va or vb.
      t0 <= sourceA -> va
      t0 >= sourceB -> vb
      else -> {
        // Example: t=5, tMin=0 and tMax=10 give 0.5 before easing.
        val fraction = easing.transform((t0 - sourceA) / (sourceB - sourceA))

        when {
          // The result is always a Float, even for integer inputs.
          va is Number && vb is Number -> FloatLerp.lerp((va as Number).toFloat(), (vb as Number).toFloat(), fraction)
          va is ColorValue && vb is ColorValue -> {
            ColorValue(ComposeHelpers.lerpPacked((va as ColorValue).value, (vb as ColorValue).value, fraction))
          }
          else -> error("Cant interpolate between $va and $vb")
        }
      }
    }
  }
}
