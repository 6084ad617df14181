/*
 * Replays Containers.ClickableContainer with stored arguments on a supplied composer, ignoring the
 * Int parameter, setting bit 0 of changed and passing defaultFlags unchanged.
 */
package app.ui

import screens.Containers

class ContentSlotLambda(
    @JvmField val content: a1.r_2,
    @JvmField val fraction: Float,
    @JvmField val onClick: Function0<*>?,
    @JvmField val changed: Int,
    @JvmField val defaultFlags: Int
) : Function2<s0.o_2, Int, Unit> {
    override fun invoke(composer: s0.o_2, i: Int) {
        Containers.ClickableContainer(content, fraction, onClick, composer, s0.d_2.M(changed or 1), defaultFlags)
    }
}
