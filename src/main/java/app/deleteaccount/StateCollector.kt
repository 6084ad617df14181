package app.deleteaccount

import actions.ActionCallbacks
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.state.ScreenActionLambda
import app.ui.screen.ComposeContentLambda
import app.ui.ShowDialogEvent
import kotlinx.coroutines.flow.FlowCollector
import org.jetbrains.compose.resources.getString
import resources.Res
import resources.delete_account_title
import resources.log_out_title

// Handles each AccountEvent emitted by the view model and updates the screen state:
//   - LogOutEvent: shows a dialog through loadingState
//   - DeleteAccountEvent: requests focus and shows a dialog through bannerState
//   - AccountHolder: stores its message in messageState
class StateCollector(
    val focusOwner: FocusRequester,
    val loadingState: MutableState<ShowDialogEvent?>,
    val viewModel: DeleteAccountViewModel,
    val navController: ActionCallbacks,
    val bannerState: MutableState<ShowDialogEvent?>,
    val messageState: MutableState<String>,
) : FlowCollector<AccountEvent> {
    /**
     * Every emitted event is handled in order; a suspended getString call delays handling of the
     * next event.
     */
    override suspend fun emit(value: AccountEvent) {
        handleAction(value)
    }

    suspend fun handleAction(event: AccountEvent) {
        when (event) {
            is LogOutEvent -> loadingState.value =
                ShowDialogEvent(null, getString(Res.string.log_out_title)) {
                    ComposeContentLambda(
                        onClick = {
                            viewModel.sendEvent(LogOutEvent(it))
                            loadingState.value = null
                        },
                        flowState = loadingState,
                        viewModel = viewModel,
                    )
                }

            DeleteAccountEvent -> {
                // Focus is requested before the dialog state is set.
                focusOwner.requestFocus()
                bannerState.value =
                    ShowDialogEvent(null, getString(Res.string.delete_account_title)) {
                        // Acting on this dialog navigates back instead of sending anything to the
                        // view model.
                        ScreenActionLambda {
                            navController.Back()
                        }
                    }
            }

            is AccountHolder -> messageState.value = event.message
        }
    }
}
