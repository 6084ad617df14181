package actions

import app.compose.material.MutableState
import app.resources.LazyRegistry
import app.ui.ShowDialogEvent
import app.ui.screen.ComposeContentLambda
import app.ui2.ComposeText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import messages.PromocodeHolder
import messages.PromocodeUpdate

/**
 * Turns each AccountScope event into writes on Compose state holders; this class keeps no state of
 * its own.
 */
class PromocodeEventCollector(
    private val scope: CoroutineScope,
    private val promocodeState: MutableState<String>,
    private val promocodeInput: MutableState<String>,
    private val promocodeHolder: PromocodeHolder,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val copiedState: MutableState<Boolean>,
    private val referralState: MutableState<ReferralState>,
    private val purchaseState: MutableState<ShowDialogEvent?>,
) : FlowCollector<AccountScope> {
    override suspend fun emit(value: AccountScope) {
        handleEvent(value)
    }

    /**
     * Each branch writes only its own state holder. Loading and error flags are set to true here
     * and never reset by this class.
     */
    suspend fun handleEvent(event: AccountScope) {
        when (event) {
            is ShowAlert -> {
                promocodeState.value = event.message
            }

            is CopyText -> {
                promocodeInput.value = event.text
                // The message update runs in its own coroutine, so emit returns without waiting
                // for the holder.
                scope.launch {
                    // Dismiss the message currently shown before showing a new one
                    promocodeHolder.snapshot.value?.clear()
                    promocodeHolder.update(
                        PromocodeUpdate(
                            ComposeText.loadString(LazyRegistry.copiedMessage.value),
                            null,
                            false,
                            1
                        )
                    )
                }
            }

            LoadingEvent -> {
                loadingState.value = true
            }

            is DeleteAccountAction -> {
                errorState.value = true
            }

            EmptyResult -> {
                copiedState.value = true
                // The dialog text is the localized label, one space, then the current referral
                // link, read at event time rather than when the collector was built.
                val str = buildString {
                    append(ComposeText.loadString(LazyRegistry.referralLinkLabel.value))
                    append(" ")
                    append(referralState.value.referralLink)
                }
                // copiedState is set before the dialog is created and is also handed to its
                // content.
                purchaseState.value = ShowDialogEvent(null, str, ComposeContentLambda(4, purchaseState, copiedState))
            }
        }
    }
}
