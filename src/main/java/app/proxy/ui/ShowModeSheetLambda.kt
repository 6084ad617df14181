/*
 * Reducer that opens the mode sheet and leaves all other fields unchanged.
 */
package app.proxy.ui

class ShowModeSheetLambda : suspend (SplitAppsState) -> SplitAppsState {
  override suspend fun invoke(state: SplitAppsState): SplitAppsState {
    return state.copy(showModeSheet = true)
  }
}
