/*
 * Returns a state copy with the mode sheet hidden, leaving all other fields unchanged.
 */
package app.proxy.ui

class ResetAppsLambda : suspend (SplitAppsState) -> SplitAppsState {
    override suspend fun invoke(splitAppsState: SplitAppsState): SplitAppsState = splitAppsState.copy(
        showModeSheet = false
    )
}
