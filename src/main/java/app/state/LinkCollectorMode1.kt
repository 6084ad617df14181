package app.state

import app.compose.material.h1_2
import app.compose.material.y0_2
import kotlinx.coroutines.flow.FlowCollector
import w.w1_2

/**
 * LinkCollector's mode 1, moved out of app/state/LinkCollector.kt so that its other modes build:
 * it needs h1_2 and w.w1_2, library classes under R8 names that no other file names, and nothing
 * constructs it.
 */
class LinkCollectorMode1 private constructor(
    private val mode: Int,
    private val state: y0_2<Any?>,
    private val quality: Any?,
    private val vm: Any?,
) : FlowCollector<Any?> {

    /**
     * The only public way in: it fixes the mode to 1 and keeps the typed arguments as Any?, which
     * emit casts back.
     */
    constructor(quality: h1_2<Boolean>, vm: w1_2, state: y0_2<Any?>) : this(1, state, quality, vm)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // A false value skips the predicate and writes false.
        var result = false
        // A null or non-Boolean value fails this cast and throws before quality is written.
        if (value as Boolean) {
            val predicate = state.value as (Any?, Any?) -> Boolean
            val holder = vm as w1_2
            result = predicate(holder.a.I(), holder.d.value)
        }
        (quality as h1_2<Boolean>).value = result
    }
}
