package app.session

import app.compose.material.y0_2

internal suspend fun ConditionalInvokeLambda(
    onReady: () -> Unit,
    uiState: y0_2<*>
) {
    val state = uiState.value as ConfirmEmailState
    // Calls onReady only after the screen has been hidden, e.g. after a successful verification.
    if (!state.showScreen) {
        onReady()
    }
}
