package app.root.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.mirevex.argusvpn.ArgusApp
import app.shell.ShellContent

// ShellContent.show is a source composable, so this compiled-form lambda reaches it through a
// composable lambda, whose compiled shape is (Composer, Int) -> Unit.
private val showShell: @Composable () -> Unit = { ShellContent.show(Modifier, ArgusApp.koin, false, {}, {}) }

/**
 * Composable body for the root screen, shared through INSTANCE so every call site passes the same
 * lambda object.
 */
class RootContentLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when the inputs are unchanged
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            @Suppress("UNCHECKED_CAST")
            (showShell as (Composer, Int) -> Unit)(composer, 64)
        }
    }

    companion object {
        val INSTANCE = RootContentLambda()
    }
}
