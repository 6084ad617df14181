/*
 * Returns a state copy with appsLoading cleared; nothing else in the state changes.
 */
package app.proxy.ui

class ResetSearchLambda : suspend (SplitAppsState) -> SplitAppsState {
    override suspend fun invoke(splitAppsState: SplitAppsState): SplitAppsState = splitAppsState.copy(
        appsLoading = false
    )
}
