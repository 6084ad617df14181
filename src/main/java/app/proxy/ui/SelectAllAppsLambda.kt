/*
 * Returns a state copy with appsLoading set to true, other fields untouched.
 */
package app.proxy.ui

class SelectAllAppsLambda : suspend (SplitAppsState) -> SplitAppsState {
    override suspend fun invoke(splitAppsState: SplitAppsState): SplitAppsState = splitAppsState.copy(
        appsLoading = true
    )
}
