/*
 * Calls onReady only once the confirm-email state says the screen should stop showing.
 */
package app.session

import androidx.compose.runtime.State

internal suspend fun ConditionalInvokeLambda(
    onReady: () -> Unit,
    uiState: State<*>
) {
    val state = uiState.value as ConfirmEmailState
    if (!state.showScreen) {
        onReady()
    }
}
