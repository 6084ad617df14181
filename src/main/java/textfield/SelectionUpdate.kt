/*
 * Adds a selection-handle entry to the given properties, tagged as start or end, with the position
 * read from state.
 */
package textfield

import f0.r0_2

public class SelectionUpdate(
    public val state: l,
    public val isStart: Boolean,
    public val isSingleLine: Boolean
):Function1<Any?,Unit>{
    override operator fun invoke(p1: Any?) {
        val properties: j2.j = p1 as j2.j
        val position: Long = state.a()
        properties.c(d0_2.c,
            c0_2(
                if (isStart) r0_2.SelectionStart else r0_2.SelectionEnd,
                position, if (isSingleLine) 1 else 3, th.a_2.D(position)))
    }
}
