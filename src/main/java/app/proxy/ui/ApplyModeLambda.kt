/*
 * Reducer that sets selectedMode from the mode of the held action.
 */
package app.proxy.ui

class ApplyModeLambda(
  private val modeHolder: AppAction,
) : suspend (SplitAppsState) -> SplitAppsState {
  override suspend fun invoke(state: SplitAppsState): SplitAppsState {
    // Throws ClassCastException unless modeHolder is an ApplyMode.
    return state.copy(selectedMode = (modeHolder as ApplyMode).mode)
  }
}
