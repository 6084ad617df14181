/*
 * Stores the arguments of one h_2.b call and makes that call again each time it is invoked with a
 * composer. The Int parameter is never read; changed is passed with bit 0 forced on and
 * defaultFlags unchanged.
 */
package app.ui

class TitledActionLambda(
    @JvmField val modifier: e1.o_2?,
    @JvmField val title: String,
    @JvmField val enabled: Boolean,
    @JvmField val selected: Boolean,
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val onClick: Function0<*>,
    @JvmField val changed: Int,
    @JvmField val defaultFlags: Int
) : Function2<s0.o_2, Int, Unit> {
    override fun invoke(composer: s0.o_2, i: Int) {
        android.support.v4.media.session.h_2.b(
            modifier,
            title,
            enabled,
            selected,
            containerColor,
            contentColor,
            onClick,
            composer,
            s0.d_2.M(changed or 1),
            defaultFlags
        )
    }
}
