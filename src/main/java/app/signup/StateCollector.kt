/*
 * Builds a suspend extension block that hands its receiver and a StateReducer over all four
 * arguments to i3_2.d.
 */
package app.signup

import app.gesture.StateReducer
import z.i3_2

fun stateCollector(
    text: l2.f_2,
    state: s0.y0_2,
    delaySeconds: GestureCallback,
    scope: GestureCallback
): suspend w1.i0_2.() -> Unit = {
    i3_2.d(
        this,
        StateReducer(4, text, state, delaySeconds, scope)
    )
}
