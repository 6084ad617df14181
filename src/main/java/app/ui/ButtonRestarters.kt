/*
 * Restart lambdas for two button composables: each stores the arguments of one call and, when the
 * composer invokes it, calls the same composable again with them.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Restarts ButtonComponents.LabeledButton with its captured arguments (kind 2, the one the tree names). */
class LabelActionRestarter(
    private val label: String,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The low bit is set on the stored changed flags, and the result is passed through
     * updateChangedFlags, the form a restarted call takes.
     */
    override fun invoke(composer: Composer, force: Int) =
        ButtonComponents.LabeledButton(label, onClick, composer, updateChangedFlags(changed or 1))
}

/** Restarts ButtonComponents.TopBar with the arguments its body used. */
class TopBarRestarter(
    private val label: String,
    private val modifier: Modifier?,
    private val kind: Kind?,
    private val onBack: () -> Unit,
    private val onAction: (() -> Unit)?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The default-parameter flags are passed back just as they were stored.
     */
    override fun invoke(composer: Composer, force: Int) =
        ButtonComponents.TopBar(label, modifier, kind, onBack, onAction, composer, updateChangedFlags(changed or 1), defaults)
}
