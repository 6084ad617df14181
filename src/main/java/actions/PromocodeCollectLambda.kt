package actions

import app.compose.material.MutableState
import app.ui.ShowDialogEvent
import kotlinx.coroutines.CoroutineScope
import messages.PromocodeHolder

class PromocodeCollectLambda(
    private val viewModel: PromocodeViewModel,
    private val promocodeState: MutableState<String>,
    private val promocodeInput: MutableState<String>,
    private val promocodeHolder: PromocodeHolder,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val copiedState: MutableState<Boolean>,
    private val referralState: MutableState<ReferralState>,
    private val purchaseState: MutableState<ShowDialogEvent?>,
) {
    /**
     * Suspends for as long as events keeps emitting and ends only when the calling coroutine is
     * cancelled. One collector is built per call, and the given scope is the one it launches
     * message updates in.
     */
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.collect(
            PromocodeEventCollector(
                scope,
                promocodeState,
                promocodeInput,
                promocodeHolder,
                loadingState,
                errorState,
                copiedState,
                referralState,
                purchaseState
            )
        )
    }
}
