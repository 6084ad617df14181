/*
 * Replaces the state's search text with the EnterText action's text; any other action fails the
 * cast.
 */
package app.proxy.ui

class SetSearchTextLambda(private val action: AppAction) : suspend (SplitAppsState) -> SplitAppsState {
    override suspend fun invoke(splitAppsState: SplitAppsState): SplitAppsState = splitAppsState.copy(
        searchText = (action as EnterText).text
    )
}
