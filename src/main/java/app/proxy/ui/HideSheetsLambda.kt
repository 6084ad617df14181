package app.proxy.ui

class HideSheetsLambda {
  /**
   * Clears only the mode sheet flag; all other fields carry over unchanged.
   */
  suspend operator fun invoke(state: SplitAppsState): SplitAppsState {
    return state.copy(showModeSheet = false)
  }
}
