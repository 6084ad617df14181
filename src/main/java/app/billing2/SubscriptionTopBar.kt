package app.billing2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.compose.runtime.asContent
import app.ui.ComposableSingletonsC

// Moved out of app/ui/screen/RegisterForm.kt (left out), kind 1: the paywall's top bar, a close
// button at its end.
@Composable
fun SubscriptionTopBar(viewModel: SubscriptionViewModel, navController: NavHostController) {
    // statusBarsPadding keeps the bar below the status bar; the row's height wraps the 56-high box
    // plus that inset.
    Row(modifier = Modifier.fillMaxWidth().wrapContentHeight().statusBarsPadding()) {
        // CenterEnd puts the close button at the end edge, the right side in left-to-right
        // layouts.
        Box(modifier = Modifier.fillMaxWidth().height(56.dp), contentAlignment = Alignment.CenterEnd) {
            // The icon is a compiled content lambda, cast by asContent to the type IconButton
            // takes.
            IconButton(
                onClick = {
                    // Closing the screen is reported to the model before the back stack is popped
                    // (ActionDispatcher 5).
                    viewModel.sendEvent(SubscriptionClose)
                    navController.popBackStack()
                },
                modifier = Modifier.padding(end = 6.dp),
                content = ComposableSingletonsC.lambdaD.asContent(),
            )
        }
    }
}
