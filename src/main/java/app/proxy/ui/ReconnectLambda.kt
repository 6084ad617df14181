package app.proxy.ui

class ReconnectLambda(
    private val restartableEffect: j1.p_2,
    private val state: x.i2_2,
    private val showSearch: s0.y0_2<SplitAppsState>,
) {
    /**
     * Nothing happens unless search is shown in the current state.
     */
    suspend fun invoke() {
        if (showSearch.value.showSearch) {
            restartableEffect.b()
            // A negative delta equal to the current value is passed, moving it back to zero.
            val delayMillis = 0 - state.a.m()
            z.i1_2.b(state, delayMillis)
        }
    }
}
