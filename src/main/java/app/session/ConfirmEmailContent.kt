/*
 * Renders a padded, horizontally centered column that holds one ConfirmButton, then sets the
 * shared state to true after a 300 ms delay. The same MutableState drives both the button's enable
 * flag and the ScreenCallback. The button therefore first composes with whatever value the caller
 * passed in, and recomposes once the effect writes true.
 */
package app.session

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.Navigator
import app.ui.components.ConfirmButton
import app.ui.screen.ScreenCallback
import kotlinx.coroutines.delay

class ConfirmEmailContent(
    private val state: MutableState<Boolean>,
    private val viewModel: ScreenViewModel,
    private val isEnabled: Boolean,
    private val navigation: Navigator,
) {

    @Composable
    operator fun invoke(paddings: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(paddings)
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ConfirmButton(
                onEvent = ScreenCallback(state, navigation, 3),
                viewModel = viewModel,
                enable = state.value,
                enabled = isEnabled,
                userEmailConfirm = true
            )
        }
        // Show the screen content shortly after the first composition
        LaunchedEffect(Unit) {
            // LaunchedEffect keyed on Unit runs once per entry into composition, so later
            // recompositions do not restart this delay or write the value again.
            delay(300)
            state.value = true
        }
    }
}
