/*
 * Returns a state copy marking applyModeInProgress as true, nothing else changed.
 */
package app.proxy.ui

class SetLoadingLambda : suspend (SplitAppsState) -> SplitAppsState {
    override suspend fun invoke(splitAppsState: SplitAppsState): SplitAppsState = splitAppsState.copy(
        applyModeInProgress = true
    )
}
