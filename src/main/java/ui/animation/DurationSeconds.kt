/*
 * Expression that reports how much time has elapsed in state, as Float seconds.
 */
package ui.animation

import animation.curve.PropertyRef
import expression.ApiResponse
import expression.Expression
import payloads.ApiErrorInfo

object DurationSeconds : Expression {
  override fun evaluate(
    property: PropertyRef,
    context: ApiResponse,
    state: ApiErrorInfo,
  ): Any {
    // Whole milliseconds are divided by 1000f, so 1500 ms gives 1.5f.
    return state.elapsed().inWholeMilliseconds / 1000f
  }
}
