/*
 * Flips showSearch, reading it from the view model's current state rather than the argument, and
 * clears the search text.
 */
package app.proxy.ui

class ToggleShowAllLambda(private val viewModel: SplitAppsViewModel) : suspend (SplitAppsState) -> SplitAppsState {
    override suspend fun invoke(splitAppsState: SplitAppsState): SplitAppsState = splitAppsState.copy(
        showSearch = viewModel.state.value.showSearch.not(),
        searchText = ""
    )
}
