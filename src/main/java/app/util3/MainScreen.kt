/*
 * Shows the paywall: a black full-screen column with a background image at its bottom, then a
 * transparent Scaffold whose top bar, centred floating actions and PaywallScreen body all read the
 * same subscription state. Two effects start once when the screen enters composition: one sends
 * PromocodeTextEvent to the view model, the other collects through FlowCollectLambda, which can
 * write into errorMessage; a non-null message shows a dialog handled by DismissErrorAction.
 */
package app.util3

import app.ui.dialog.MessageDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavHostController
import app.billing2.PaywallScreen
import app.billing2.PromocodeTextEvent
import app.billing2.SubscriptionActions
import app.billing2.SubscriptionTopBar
import app.billing2.SubscriptionViewModel
import app.billing2.DismissErrorAction
import app.billing2.FlowCollectLambda
import app.resources.PaywallIcons
import org.jetbrains.compose.resources.painterResource

// Moved out of SwitchComponent's companion (app/util3/SwitchComponent.kt, left out), in source
// form: the screen of route paywall.
/**
 * Main screen showing subscription plans and features
 */
@Composable
fun MainScreen(
    modifier: Modifier?,
    navController: NavHostController,
    viewModel: SubscriptionViewModel,
) {
    // Collected once here and passed as State to the dialog, the actions and the body, so each
    // reads the latest value when it recomposes.
    val state = viewModel.state.collectAsState()
    // Only a String or null may be stored here, since the dialog reads it with a cast to String?.
    val errorMessage = remember { mutableStateOf<Any?>(null) }

    // The dialog stays while errorMessage holds text; dismissing clears it, and leaves the screen
    // when the products never loaded.
    (errorMessage.value as String?)?.let { message ->
        MessageDialog(
            message = message,
            onDismiss = DismissErrorAction(state, navController, errorMessage),
        )
    }

    // Keyed on Unit, so the event is sent once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.sendEvent(PromocodeTextEvent) }
    // Its own effect, so the collection runs in a separate coroutine that is cancelled when the
    // screen leaves composition.
    LaunchedEffect(Unit) { FlowCollectLambda(viewModel, navController, errorMessage).invoke(this) }

    // Arrangement.Bottom pins the image to the column's bottom edge, and ContentScale.Crop fills
    // the full width, cropping what overflows.
    Column(
        modifier = Modifier.background(Color.Black, RectangleShape)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
    ) {
        Image(
            painterResource(PaywallIcons.screenBackground),
            null,
            Modifier.fillMaxWidth(1.0f).wrapContentHeight(),
            contentScale = ContentScale.Crop,
        )
    }

    Scaffold(
        Modifier,
        topBar = { SubscriptionTopBar(viewModel, navController) },
        floatingActionButton = { SubscriptionActions(state, viewModel) },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = Color.Transparent,
    ) {
        // it is the Scaffold's inner padding, passed so the body clears the top bar.
        PaywallScreen(it, state, navController, viewModel)
    }
}
