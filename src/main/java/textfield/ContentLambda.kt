/*
 * Composable content lambda that takes a composer and change flags and emits one of two layouts,
 * chosen by whether the packed size holds the NaN pair. Both branches remember a ValueSupplier
 * keyed on the content object and pass it, together with enabled, to th.p0_2.k. The sized branch
 * first offsets the modifier by the size's two components and builds a measure policy. It then
 * emits a node around the th.p0_2.k call.
 */
package textfield

public class ContentLambda(
    public val size: Long,
    public val enabled: Boolean,
    public val modifier: e1.o_2,
    public val content: l
) : Function2<Any?, Any, Any?> {

    override fun invoke(p1: Any?, p2: Any): Any? {
        val composer = p1 as s0.o_2
        val changed = (p2 as Number).toInt()
        // The body is skipped only when the low two bits of changed equal 2 and composer.x() is
        // true. With changed 6, 6 and 3 is 2, so it may skip; with changed 7 the result is 3 and
        // the body always runs.
        if ((changed and 3) == 2 && composer.x()) {
            composer.K()
        } else {
            val right = s0.l.a
            val update = content

            // 0x7FC000007FC00000: both packed floats are NaN
            if (size == 9205357640488583168L) {
                composer.Q(-836867312)
                val right2 = composer.h(update)
                var rememberedValue = composer.G()
                // A new ValueSupplier is built and stored through a0 only when h reports that
                // content changed or the stored value G() is the sentinel s0.l.a; otherwise the
                // earlier instance is reused.
                if (right2 || rememberedValue === right) {
                    rememberedValue = ValueSupplier(update, 1)
                    composer.a0(rememberedValue)
                }

                val f = rememberedValue as () -> Boolean
                th.p0_2.k(
                    0,
                    modifier,
                    f,
                    composer,
                    enabled
                )
                // This branch ends with one p(false), while the sized branch calls p(true) and
                // then p(false) after its U() call; keep these calls in the same order if either
                // branch changes.
                composer.p(false)
            } else {
                composer.Q(-837727128)
                // The background value depends only on enabled.
                val background = if (enabled) b0.c_2.b else b0.c_2.a
                // The two components unpacked from size become the x and y offsets applied to the
                // incoming modifier.
                val offsetX = x2.g_2.b(size)
                val offsetY = x2.g_2.a(size)
                val label = androidx.compose.foundation.layout.c_2.f(modifier, offsetX, offsetY, 0f, 0f, 12)
                val measurePolicy = b0.z0_2.a(background, e1.b_2.j, composer, 0)
                val currentCompositeKeyHash = composer.P
                val currentCompositionLocalMap = composer.m()
                val composed = e1.a_2.d(label, composer)
                val composeTreeNode = c2.j.b

                composer.U()
                // Whether l(node) or d0() runs depends only on composer.O.
                if (composer.O) {
                    composer.l(composeTreeNode)
                } else {
                    composer.d0()
                }

                s0.d_2.H(measurePolicy, c2.j.e, composer)
                s0.d_2.H(currentCompositionLocalMap, c2.j.d, composer)

                val set = c2.j.f
                // The hash call runs when O is set or the stored G() value differs from the hash
                // read earlier from composer.P.
                if (composer.O || composer.G() != currentCompositeKeyHash) {
                    oa.j1_2.v(currentCompositeKeyHash, composer, currentCompositeKeyHash, set)
                }

                s0.d_2.H(composed, c2.j.c, composer)
                // Inside the node, th.p0_2.k gets the base modifier e1.l.a and flags 6, because
                // the outer modifier has already been applied through the offset.
                val baseModifier = e1.l.a
                val label2 = composer.h(update)
                var right2 = composer.G()
                if (label2 || right2 === right) {
                    // Kind 0 here and kind 1 in the other branch evaluate the same expression in
                    // ValueSupplier.
                    right2 = ValueSupplier(update, 0)
                    composer.a0(right2)
                }

                th.p0_2.k(
                    6,
                    baseModifier,
                    right2 as () -> Boolean,
                    composer,
                    enabled
                )
                composer.p(true)
                composer.p(false)
            }
        }

        return Unit
    }
}
