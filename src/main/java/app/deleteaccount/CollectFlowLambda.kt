/*
 * Packages event collection as a suspend function of a CoroutineScope; the constructor only stores
 * the navigation controller, focus requester and three MutableState holders that the collector
 * later writes into.
 */
package app.deleteaccount

import androidx.navigation.NavController
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.ui.ShowDialogEvent
import kotlinx.coroutines.CoroutineScope

// Collects the view model's AccountEvent flow and passes every emitted event
// to StateCollector.
internal class CollectFlowLambda(
    val viewModel: DeleteAccountViewModel,
    val focusOwner: FocusRequester,
    val loadingState: MutableState<ShowDialogEvent?>,
    val navController: NavController,
    val bannerState: MutableState<ShowDialogEvent?>,
    val messageState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; collect suspends until the flow completes or the coroutine is
     * cancelled, and each invocation builds a new StateCollector.
     */
    override suspend fun invoke(p1: CoroutineScope) =
        viewModel.events.collect(
            StateCollector(
                focusOwner = focusOwner,
                loadingState = loadingState,
                viewModel = viewModel,
                navController = navController,
                bannerState = bannerState,
                messageState = messageState,
            )
        )
}
