package app.session

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

/**
 * The confirm_email route: the confirm-email screen on its own, with the focus in the first cell;
 * [autoSend] (the route's argument) asks for a code at once. Leaving or confirming pops the route.
 */
@Composable
fun ConfirmEmailScreen(
    modifier: Modifier?,
    navController: NavController,
    viewModel: SessionViewModel,
    autoSend: Boolean,
) {
    // A null modifier becomes the plain Modifier. Dismissing only pops this route, and autoSend is
    // passed through unchanged.
    ComposableWrapper(modifier ?: Modifier, { navController.popBackStack() }, viewModel, autoSend, true, false)
}
