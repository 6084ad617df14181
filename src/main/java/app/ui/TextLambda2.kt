/*
 * Repeats one Texts.StyledText call from stored fields on whatever composer it is given; the Int
 * argument is unused, changed gets bit 0 set and defaultFlags passes as is.
 */
package app.ui

import screens.Texts

class TextLambda2(
    @JvmField val text: String,
    @JvmField val modifier: e1.o_2?,
    @JvmField val style: l2.l0?,
    @JvmField val maxLines: Int,
    @JvmField val color: Long,
    @JvmField val fontWeight: q2.w_2?,
    @JvmField val changed: Int,
    @JvmField val defaultFlags: Int
) : Function2<s0.o_2, Int, Unit> {
    override fun invoke(composer: s0.o_2, i: Int) {
        Texts.StyledText(text, modifier, style, maxLines, color, fontWeight, composer, s0.d_2.M(changed or 1), defaultFlags)
    }
}
