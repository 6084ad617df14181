/*
 * Reducer that closes the mode sheet and leaves all other fields unchanged.
 */
package app.proxy.ui

class HideSheetsLambda : suspend (SplitAppsState) -> SplitAppsState {
  override suspend fun invoke(state: SplitAppsState): SplitAppsState {
    return state.copy(showModeSheet = false)
  }
}
