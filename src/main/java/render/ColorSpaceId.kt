/*
 * Passes a value through an optional transform together with a state; when the transform is null,
 * the value comes back unchanged.
 */
package render

import a2.a1_2
import payloads.d_2

private val initializedColorSpace = a1_2.a(1f, 1f)

const val ZERO = 0

fun applyState(
    transform: a_2?,
    value: Any?,
    state: d_2,
): Any? {
    return if (transform != null) transform.a(state, value) else value
}
