/*
 * A three-argument function object whose behaviour depends on kind: Button (kind 0) emits one line
 * of text resolved from AppInfo.text(), and Icon, or any other kind, returns a modifier derived
 * from its receiver depending on the platform.
 */
package app.ui

import k0.f5_2
import app.ui2.AppInfo
import app.ui2.Platform
import app.ui2.ResourceText

class ButtonFactory(val kind: Int) : (Any?, Any?, Any?) -> Any? {
    companion object {
        @JvmField
        val Button = ButtonFactory(0)

        @JvmField
        val Icon = ButtonFactory(1)
    }

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                // Button content: a single text line
                val composer = composerArg as s0.o_2
                val changed = (changedArg as Number).toInt()
                // When the flags masked by 0x51 equal 16 and composer.x() holds, composer.K() runs
                // instead of emitting the text; any other flags draw it.
                if ((changed and 0x51) == 16 && composer.x()) {
                    composer.K()
                } else {
                    f5_2.b(ResourceText.resolve(AppInfo.text(), composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            else -> {
                // Composed modifier: extended only when the platform check is false
                val modifier = receiver as e1.o_2
                val composer = composerArg as s0.o_2
                composer.Q(2036284056)
                // On desktop the receiver is returned unchanged; elsewhere it is passed through
                // j8.a_2.G with l8.t_2(25).
                val result = if (!Platform.isDesktop(Platform.current())) j8.a_2.G(modifier, l8.t_2(25)) else modifier
                composer.p(false)
                return result
            }
        }
    }
}
