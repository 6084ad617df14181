/*
 * Picks one stroke-derived value by kind: a paint set up from the source's miter limit, line cap
 * and join; the values of segments whose kind is not "o"; the value of the first "o" segment; or a
 * float array sized from the segment values.
 */
package app.drawing

import animation.curve.Link
import kotlin.ranges.coerceAtLeast

class StrokePathFactory(
    private val source: StrokeSource,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> callsHelper()
        1 -> orEmpty()
        2 -> firstOrNull()
        else -> {
            // Segment value count, raised to at least 2, or 0 when there are no values: 1 value
            // gives an array of 2, 5 values give 5.
            FloatArray(source.segmentValues.value?.size?.coerceAtLeast(2) ?: 0)
        }
    }

    private fun callsHelper(): l1.h_2 {
        val s = source
        val result = l1.w0_2.i().apply { d() }
        val miter = s.miterLimit()
        result.a.strokeMiter = miter
        // Line cap types 1..3 map to paint cap values 0..2
        result.k(when (val cap = s.lineCap().toInt()) {
            1 -> 0
            2 -> 1
            3 -> 2
            else -> error("Unknown line cap: LineCap(type=$cap)")
        })
        // Line join types 1..3 map to paint join values 0..2
        result.l(when (val join = s.lineJoin().toInt()) {
            1 -> 0
            2 -> 1
            3 -> 2
            else -> error("Unknown line join: LineJoin(type=$join)")
        })
        return result
    }

    /**
     * Null segments give null and an empty list stays empty, but a single value is repeated so two
     * are returned: [p] becomes [p, p].
     */
    private fun orEmpty(): List<Any?>? = source.segments()?.filter {
        it.kind != "o"
    }?.map { segment ->
        segment.value
    }?.let { positions ->
        if (positions.size == 1) {
            positions + positions[0]
        } else {
            positions
        }
    }

    private fun firstOrNull(): Link? {
        // Null segments count as an empty list, so the result is then null.
        for (strokeSegment in source.segments().orEmpty()) {
            if (strokeSegment.kind == "o") {
                return strokeSegment.value
            }
        }

        return null
    }
}
