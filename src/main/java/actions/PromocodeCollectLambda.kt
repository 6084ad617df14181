package actions

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.ShowDialogEvent
import kotlinx.coroutines.CoroutineScope

class PromocodeCollectLambda(
    private val viewModel: PromocodeViewModel,
    private val promocodeState: MutableState<String?>,
    private val promocodeInput: MutableState<String>,
    private val promocodeHolder: SnackbarHostState,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val copiedState: MutableState<Boolean>,
    private val referralState: State<ReferralState>,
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
