/*
 * Returns a state copy with the CheckApp action's package removed from the selection; any other
 * action fails the cast.
 */
package app.proxy.ui

class RemoveAppLambda(private val action: AppAction) : suspend (SplitAppsState) -> SplitAppsState {
    override suspend fun invoke(splitAppsState: SplitAppsState): SplitAppsState = splitAppsState.copy(
        selectedAppsPackages = (splitAppsState.selectedAppsPackages - (action as CheckApp).packageName)
    )
}
