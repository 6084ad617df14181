/*
 * Passes the modifier, exit callback, view model and the enabled, visible and transparent flags
 * straight to Screen, in the same order.
 */
package app.session

import androidx.compose.runtime.Composable
import app.ui.Screen
import androidx.compose.ui.Modifier

@Composable
internal fun ComposableWrapper(
    modifier: Modifier,
    onExit: () -> Unit,
    viewModel: SessionViewModel,
    enabled: Boolean,
    visible: Boolean,
    transparent: Boolean
) {
    Screen(modifier, onExit, viewModel, enabled, visible, transparent)
}
