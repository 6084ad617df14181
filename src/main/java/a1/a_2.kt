/*
 * Holds ten arguments for r_2.i plus one Int, so that call can be replayed later with a composer
 * supplied at invoke time.
 */
package a1

import kotlin.jvm.internal.Lambda

// Re-invokes [a] with the stored arguments and the given composer.
class a_2(
    @JvmField val a: r_2,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val h: Any?,
    @JvmField val i: Any?,
    @JvmField val j: Any?,
    @JvmField val k: Any?,
    @JvmField val l: Int
) : Lambda<Unit>(2), Function2<s0.o_2, Int, Unit> {

    override fun invoke(composer: s0.o_2, changed: Int) {
        // changed is ignored; l goes in twice, first with bit 1 set, so l = 4 passes 5 and 4.
        a.i(b, c, d, e, f, g, h, i, j, k, composer, l or 1, l)
    }
}
