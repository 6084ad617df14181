/*
 * Collects view model events through the kind 0 handler, which casts each value to MainEffect,
 * then navigates or sets output.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController as SharedLifecycleNavigator

internal suspend fun FlowObserver(viewModel: MainViewModel, navigator: SharedLifecycleNavigator, output: MutableState<Any?>) {
    viewModel.events.collect(`YourUiEventHandler`(navigator, output, 0))
}
