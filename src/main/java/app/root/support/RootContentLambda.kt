package app.root.support

import androidx.compose.runtime.Composer
import com.mirevex.argusvpn.ArgusApp
import app.shell.ShellContent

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
            ShellContent.show(null, ArgusApp.koin, false, null, null, composer, 64)
        }
    }

    companion object {
        val INSTANCE = RootContentLambda()
    }
}
