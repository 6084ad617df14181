/*
 * Runs one of nine fixed call sequences against a composer each time the object is invoked as a
 * three-argument function, with the branch chosen by the variant given at construction. Every
 * branch casts its arguments, tests the changed bits, and then either calls composer.K() alone or
 * makes its calls with the stored modifier. Variants 0 to 7 each make one f5_2.b call and differ
 * in source value, y_2 entry, size and modifier wrapping. Any other variant opens a node by hand,
 * adds three child calls and ends with composer.p(true).
 */
package app.onboarding

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import b0.b1_2
import b0.z0_2
import c2.p_2
import e1.o_2
import fk.n0_2
import k0.f5_2
import l1.q_2
import l1.r_2
import l1.w0_2
import l1.y_2
import app.resources.u_2
import oa.j1_2
import q2.w_2
import app.compose.material.g1_2
import app.ui2.q0_2

/**
 * Holds only the two constructor values, so every invoke of one instance takes the same branch.
 */
class ScreenContentRenderer(
    val modifier: o_2,
    val variant: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * composerArg must be an s0.o_2 and changedArg a Number, or the casts in each branch throw;
     * every branch returns Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as s0.o_2
                val changed = (changedArg as Number).toInt()
                // 0x51 keeps bits 0, 4 and 6. Only when bit 4 alone survives (changed = 16 passes;
                // 17 and 80 fail) and composer.x() is true does the branch call composer.K() and
                // nothing else.
                if ((changed and 0x51) == 16 && composer.x()) {
                    composer.K()
                } else {
                    val text = q0_2.W(th.a_2.A(), composer)
                    val color = y_2.b
                    val fontSize = k1.c_2.A(16)
                    val fontWeight = w_2.d
                    // Branches that pass w_2.d in the sixth slot also pass 200064 and 131024 here,
                    // while those that pass null there pass 3456 and 131056.
                    f5_2.b(text, modifier, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 200064, 0, 131024)
                }
            }
            // Same as branch 0 except th.a_2.z() as source and y_2.d in the third slot.
            1 -> {
                val composer = composerArg as s0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.x()) {
                    composer.K()
                } else {
                    val text = q0_2.W(th.a_2.z(), composer)
                    val color = y_2.d
                    val fontSize = k1.c_2.A(16)
                    val fontWeight = w_2.d
                    f5_2.b(text, modifier, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 200064, 0, 131024)
                }
            }
            // Same as branch 0 except that the source comes from u_2.e1.value, which must hold an
            // n0_2 or the cast throws.
            2 -> {
                val composer = composerArg as s0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.x()) {
                    composer.K()
                } else {
                    val text = q0_2.W(u_2.e1.value as n0_2, composer)
                    val color = y_2.b
                    val fontSize = k1.c_2.A(16)
                    val fontWeight = w_2.d
                    f5_2.b(text, modifier, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 200064, 0, 131024)
                }
            }
            // Size 14, no w_2.d, and the source read from u_2.j2.value.
            3 -> {
                val composer = composerArg as s0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.x()) {
                    composer.K()
                } else {
                    val text = q0_2.W(u_2.j2.value as n0_2, composer)
                    val color = y_2.b
                    val fontSize = k1.c_2.A(14)
                    f5_2.b(text, modifier, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3456, 0, 131056)
                }
            }
            // Same source as branch 0, but at size 14, and the modifier first goes through b_2.i
            // with 0.0f, 8 and 1.
            4 -> {
                val composer = composerArg as s0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.x()) {
                    composer.K()
                } else {
                    f5_2.b(q0_2.W(th.a_2.A(), composer),
                        androidx.compose.foundation.layout.b_2.i(modifier, 0.0f, 8, 1),
                        y_2.b, k1.c_2.A(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3456, 0, 131056)
                }
            }
            // Branches 5, 6 and 7 differ only in reading u_2.a, u_2.b or u_2.c. Each uses y_2.d,
            // size 15, and the modifier wrapped by c_2.l and then by c_2.c with 1.0f.
            5 -> {
                val composer = composerArg as s0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.x()) {
                    composer.K()
                } else {
                    val text = q0_2.W(u_2.a.value as n0_2, composer)
                    val color = y_2.d
                    val fontSize = k1.c_2.A(15)
                    f5_2.b(text,
                        androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.l(modifier), 1.0f),
                        color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3456, 0, 131056)
                }
            }
            6 -> {
                val composer = composerArg as s0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.x()) {
                    composer.K()
                } else {
                    val text = q0_2.W(u_2.b.value as n0_2, composer)
                    val color = y_2.d
                    val fontSize = k1.c_2.A(15)
                    f5_2.b(text,
                        androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.l(modifier), 1.0f),
                        color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3456, 0, 131056)
                }
            }
            7 -> {
                val composer = composerArg as s0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.x()) {
                    composer.K()
                } else {
                    val text = q0_2.W(u_2.c.value as n0_2, composer)
                    val color = y_2.d
                    val fontSize = k1.c_2.A(15)
                    f5_2.b(text,
                        androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.l(modifier), 1.0f),
                        color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3456, 0, 131056)
                }
            }
            else -> {
                // Reached for every variant outside 0 to 7, including negative values.
                val composer = composerArg as s0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.x()) {
                    composer.K()
                } else {
                    // Only this wrapped modifier goes to the node itself; the children below start
                    // from e1.l.a instead of the stored modifier.
                    val rowModifier = androidx.compose.foundation.layout.b_2.h(
                        androidx.compose.foundation.layout.c_2.n(modifier), 10, 4)
                    val measurePolicy: b1_2 = z0_2.a(b0.j.g, e1.b_2.j, composer, 6)
                    val compositeKeyHash = composer.P
                    val localMap: g1_2 = composer.m()
                    val materialized: o_2 = e1.a_2.d(rowModifier, composer)
                    val constructor: p_2 = c2.j.b
                    // Starts the row layout node, creating it when inserting
                    composer.U()
                    // When composer.O is true, a new node is made from c2.j.b through composer.l;
                    // otherwise composer.d0() is called instead.
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.d0()
                    }
                    // The three s0.d_2.H calls store the measure policy, local map and
                    // materialized modifier under c2.j.e, c2.j.d and c2.j.c. They run after the
                    // node start and before any child call.
                    s0.d_2.H(measurePolicy, c2.j.e, composer)
                    s0.d_2.H(localMap, c2.j.d, composer)
                    val setKeyHash: c2.i_2 = c2.j.f
                    // The key hash is written only for a new node or when composer.G() differs
                    // from the value read earlier, so an unchanged hash skips the write.
                    if (composer.O || composer.G() != compositeKeyHash) {
                        j1_2.v(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    s0.d_2.H(materialized, c2.j.c, composer)
                    val text = q0_2.W(u_2.x0.value as n0_2, composer)
                    val fontSize = k1.c_2.A(18)
                    val color = y_2.d
                    val companion = e1.l.a
                    f5_2.b(text, companion, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3504, 0, 131056)
                    b0.c_2.b(androidx.compose.foundation.layout.c_2.j(companion, 36), composer)
                    val iconModifier = androidx.compose.foundation.layout.c_2.g(companion, 24)
                    val iconPainter: q1.b_2 = fk.p_2.a(l8.k_2.p1.value as fk.e_2, composer, 0)
                    val tintColorFilter: ColorFilter
                    // Both paths build the filter from the same colour and the constant 5: API 29
                    // and up through r_2.a.a, and older levels through a PorterDuffColorFilter
                    // made from w0_2.H(color) and w0_2.K(5).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        tintColorFilter = r_2.a.a(color, 5)
                    } else {
                        val argb = w0_2.H(color)
                        val mode: PorterDuff.Mode = w0_2.K(5)
                        tintColorFilter = PorterDuffColorFilter(argb, mode)
                    }
                    // q_2 receives the same colour and 5 as the filter, so this call and the
                    // f5_2.b call above share y_2.d.
                    q0_2.i(iconPainter, null, iconModifier, null, null, 0.0f, q_2(color, 5, tintColorFilter), composer,
                        1573304, 56)
                    // Runs after every child call, so any new child of the row goes above this
                    // line.
                    composer.p(true)
                }
            }
        }
        return Unit
    }
}
