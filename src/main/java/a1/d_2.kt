/*
 * Stores thirteen arguments for r_2.f and two Ints, so the call can be replayed later against the
 * composer that invoke receives.
 */
package a1

import kotlin.jvm.internal.Lambda

// Re-invokes [a] with the stored arguments and the given composer.
class d_2(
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
    @JvmField val l: Any?,
    @JvmField val m: Any?,
    @JvmField val n: Any?,
    @JvmField val o: Int,
    @JvmField val p: Int
) : Lambda<Unit>(2), Function2<s0.o_2, Int, Unit> {

    override fun invoke(composer: s0.o_2, changed: Int) {
        // o and p are both mapped through s0.d_2.M, and only o's result is OR-ed with 1; invoke's
        // own changed argument is discarded.
        a.f(b, c, d, e, f, g, h, i, j, k, l, m, n, composer, s0.d_2.M(o) or 1, s0.d_2.M(p))
    }
}
