package app.session

import android.support.v4.media.session.h_2
import app.compose.material.y0_2

internal suspend fun OnStateChangeLambda(
    viewModel: SessionViewModel,
    uiState: y0_2<*>
) {
    // Emits ErrorItem only when the check on the current state passes.
    if (h_2.p(uiState.value as ConfirmEmailState)) {
        viewModel.sendEvent(ErrorItem)
    }
}
