/*
 * Sends ErrorItem to the view model only when ResendPolicy allows sending a code for the current
 * state.
 */
package app.session

import androidx.compose.runtime.State
import app.support.ResendPolicy

internal suspend fun OnStateChangeLambda(
    viewModel: SessionViewModel,
    uiState: State<*>
) {
    if (ResendPolicy.canSendCode(uiState.value as ConfirmEmailState)) {
        viewModel.sendEvent(ErrorItem)
    }
}
