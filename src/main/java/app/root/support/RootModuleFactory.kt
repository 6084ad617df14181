/*
 * Koin definition factory that returns the activity itself or a new ExoPlayerHolder bound to it,
 * chosen by the variant; the scope and parameters play no part in the result.
 */
package app.root.support

import com.mirevex.argusvpn.feature.root.RootActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ui.ExoPlayerHolder

class RootModuleFactory(
    private val activity: RootActivity,
    private val variant: Int
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        when (variant) {
            // Variant 0 returns the same activity instance on every call; other variants build a
            // fresh holder each time.
            0 -> activity
            else -> ExoPlayerHolder(activity)
        }
}
