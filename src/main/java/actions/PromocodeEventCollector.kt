/*
 * Turns each AccountScope event from a flow into writes on Compose state that the screen observes:
 * the alert text, the copied input, the loading and error flags, and a share dialog. Events arrive
 * through emit, which only forwards to handleEvent, so both run in the collecting coroutine. The
 * snackbar for copied text is shown in a coroutine launched separately on the given scope.
 * showSnackbar suspends until the message goes away, so running it inline would hold up the next
 * event.
 */
package actions

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.resources.Res
import app.resources.referralCodeCopy
import app.resources.referralShareLink
import app.ui.ShowDialogEvent
import app.ui.screen.ComposeContentLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

class PromocodeEventCollector(
    private val scope: CoroutineScope,
    private val promocodeState: MutableState<String?>,
    private val promocodeInput: MutableState<String>,
    private val promocodeHolder: SnackbarHostState,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val copiedState: MutableState<Boolean>,
    private val referralState: State<ReferralState>,
    private val purchaseState: MutableState<ShowDialogEvent?>,
) : FlowCollector<AccountScope> {
    override suspend fun emit(value: AccountScope) {
        handleEvent(value)
    }

    suspend fun handleEvent(event: AccountScope) {
        when (event) {
            is ShowAlert -> {
                promocodeState.value = event.message
            }

            is CopyText -> {
                promocodeInput.value = event.text
                scope.launch {
                    // Dismiss the message currently shown before showing a new one
                    promocodeHolder.currentSnackbarData?.dismiss()
                    promocodeHolder.showSnackbar(
                        getString(Res.string.referralCodeCopy),
                        null,
                        false,
                        SnackbarDuration.Short
                    )
                }
            }

            // LoadingEvent and EmptyResult are matched by equality as single objects. The other
            // branches match by type and may read fields of the event.
            LoadingEvent -> {
                loadingState.value = true
            }

            is DeleteAccountAction -> {
                errorState.value = true
            }

            EmptyResult -> {
                copiedState.value = true
                val str = buildString {
                    append(getString(Res.string.referralShareLink))
                    append(" ")
                    // referralState is read when this event is handled, so the link is the latest
                    // referralUrl and not the one from when the collector was built.
                    append(referralState.value.referralUrl)
                }
                // The dialog content gets the purchaseState and copiedState holders themselves,
                // not their values, so it shares them with this collector.
                purchaseState.value = ShowDialogEvent(null, str, ComposeContentLambda(4, purchaseState, copiedState))
            }
        }
    }
}
