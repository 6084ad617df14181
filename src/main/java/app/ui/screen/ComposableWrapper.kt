/*
 * Chooses one of six composables from counter and casts action to the type that composable takes.
 * It passes on the composer and a changed-flags value built from state.
 */
package app.ui.screen

import app.compose.material.Composer
import app.compose.material.ComposeUtils
import app.compose.runtime.ComposableLambda
import app.billing2.NavigationCallback
import app.onboarding2.ViewModelActionHandler
import app.ui.ExoPlayerHolder
import subscription.viewmodel.SubscriptionScreen

class ComposableWrapper(
    private val action: Any,
    private val state: Int,
    private val counter: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedState: Int) {
        when (counter) {
            // The state or 1 step sets the lowest bit of state before updateChangedFlags. Counters
            // 0 to 4 map one to one. Any other value, such as 5 or -1, falls to DismissDialog. An
            // action of the wrong type for its counter throws ClassCastException.
            0 -> ConnectionScreen(action as MainViewModel, composer, ComposeUtils.updateChangedFlags(state or 1))
            1 -> PlayerControls(action as ExoPlayerHolder, composer, ComposeUtils.updateChangedFlags(state or 1))
            2 -> ProfileScreen(action as ComposableLambda, composer, ComposeUtils.updateChangedFlags(state or 1))
            3 -> RefreshButton(action as ViewModelActionHandler, composer, ComposeUtils.updateChangedFlags(state or 1))
            4 -> SubscriptionScreen(action as NavRouteRegistry, composer, ComposeUtils.updateChangedFlags(state or 1))
            else -> DismissDialog(action as NavigationCallback, composer, ComposeUtils.updateChangedFlags(state or 1))
        }
    }
}
