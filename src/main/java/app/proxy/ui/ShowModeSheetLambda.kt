package app.proxy.ui

class ShowModeSheetLambda {
  /**
   * Sets only the mode sheet flag; all other fields carry over unchanged.
   */
  suspend operator fun invoke(state: SplitAppsState): SplitAppsState {
    return state.copy(showModeSheet = true)
  }
}
