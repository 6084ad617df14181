package app.session

import androidx.compose.runtime.Composable
import app.ui.Screen
import e1.o_2

@Composable
internal fun ComposableWrapper(
    modifier: o_2,
    onExit: () -> Unit,
    viewModel: SessionViewModel,
    enabled: Boolean,
    visible: Boolean,
    transparent: Boolean
) {
    // Forwards every argument unchanged, in the same order.
    Screen(modifier, onExit, viewModel, enabled, visible, transparent)
}
