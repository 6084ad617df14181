/*
 * Replays one h_2.a call with its stored arguments on the composer it receives; the Int parameter
 * is unused and changed is sent with bit 0 set.
 */
package app.ui

class ClickableContentLambda(
    @JvmField val modifier: e1.o_2?,
    @JvmField val enabled: Boolean,
    @JvmField val selected: Boolean,
    @JvmField val containerColor: Long,
    @JvmField val onClick: Function0<*>,
    @JvmField val content: a1.r_2,
    @JvmField val changed: Int
) : Function2<s0.o_2, Int, Unit> {
    override operator fun invoke(composer: s0.o_2, i: Int) {
        android.support.v4.media.session.h_2.a(modifier, enabled, selected, containerColor, onClick, content, composer, s0.d_2.M(changed or 1))
    }
}
