/*
 * Turns view model events into Compose state changes: each case writes a ShowDialogEvent or a
 * message into a MutableState owned by the caller, and the dialog's button lambdas later reset
 * that state to null or navigate back. Titles are loaded with the suspending getString before the
 * state is assigned.
 */
package app.deleteaccount

import androidx.navigation.NavController
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.ui2.CloseButtonBox
import app.ui2.DialogButtons
import app.ui.ShowDialogEvent
import kotlinx.coroutines.flow.FlowCollector
import org.jetbrains.compose.resources.getString
import app.resources.Res
import app.resources.delete_account_title
import app.resources.log_out_title

// Handles each AccountEvent emitted by the view model and updates the screen state:
//   - LogOutEvent: shows a dialog through loadingState
//   - DeleteAccountEvent: requests focus and shows a dialog through bannerState
//   - ShowErrorAlert: stores its message in messageState
internal class StateCollector(
    val focusOwner: FocusRequester,
    val loadingState: MutableState<ShowDialogEvent?>,
    val viewModel: DeleteAccountViewModel,
    val navController: NavController,
    val bannerState: MutableState<ShowDialogEvent?>,
    val messageState: MutableState<String?>,
) : FlowCollector<AccountEvent> {
    /**
     * Each event is fully handled, including the title lookup, before collect delivers the next
     * one.
     */
    override suspend fun emit(value: AccountEvent) {
        handleAction(value)
    }

    suspend fun handleAction(event: AccountEvent) {
        when (event) {
            is LogOutEvent -> loadingState.value =
                ShowDialogEvent(null, getString(Res.string.log_out_title)) {
                    // The second lambda only clears loadingState; the third sends AccountUiState
                    // first, then clears it.
                    DialogButtons(
                        null,
                        { loadingState.value = null },
                        {
                            viewModel.sendEvent(AccountUiState)
                            loadingState.value = null
                        },
                    )
                }

            // DeleteAccountEvent is matched by equality because it is an object rather than a
            // class.
            DeleteAccountEvent -> {
                focusOwner.requestFocus()
                bannerState.value =
                    ShowDialogEvent(null, getString(Res.string.delete_account_title)) {
                        CloseButtonBox {
                            // Closing leaves the screen without resetting bannerState.
                            navController.popBackStack()
                        }
                    }
            }

            is ShowErrorAlert -> messageState.value = event.message
        }
    }
}
