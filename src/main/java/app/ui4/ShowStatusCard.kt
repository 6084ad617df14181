/*
 * Shows a transparent top app bar with the given title, a navigation button wired to onActivated,
 * and status actions driven by onProceed.
 */
package app.ui4

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import account.NavigationAction
import app.account.StatusActions
import app.navigation.NavigationButton
import app.platform.currentPlatform
import app.platform.isCompact
import app.settings2.ReceiverInvoker

@Composable
internal fun showStatusCard(
    headline: String,
    onActivated: ReceiverInvoker,
    onProceed: NavigationAction,
    modifier: Modifier = Modifier
) {
    // Kept only for this composition, not saved across recreation, and shared only with
    // StatusActions.
    val isVisible = remember { mutableStateOf(false) }

    // Compact platforms get 47 dp of top padding, others 8 dp, outside the status-bar insets.
    TopAppBar(
        title = { Text(text = headline) },
        windowInsets = WindowInsets.statusBars,
        modifier = modifier.padding(
            top = if (isCompact(currentPlatform())) 47.dp else 8.dp
        ),
        navigationIcon = { NavigationButton(onActivated) },
        actions = { StatusActions(isVisible, onProceed, modifier) },
        backgroundColor = Color.Transparent
    )
}
