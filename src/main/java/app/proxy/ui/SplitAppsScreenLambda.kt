/*
 * A Function2 callback that calls SettingsRow again with its captured arguments and the first
 * argument it is invoked with.
 */
package app.proxy.ui

import app.ui2.SettingsRow

class SplitAppsScreenLambda(
    private val modifier: e1.o_2,
    private val title: String,
    private val listApp: List<*>,
    private val enabled: Boolean,
    private val onAppClick: (String) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : Function2<s0.o_2, Int, Unit> {
    override fun invoke(composer: s0.o_2, flags: Int) {
        // The flags argument is ignored, and changed gets bit 0 set before s0.d_2.M receives it,
        // so 4 becomes 5.
        SettingsRow(modifier, title, listApp, enabled, onAppClick, composer, s0.d_2.M(changed or 1), defaults)
    }
}
