/*
 * Persists the chosen mode's name as a string under the per_app_proxy_mode preference key.
 */
package app.proxy.ui

class SaveModeLambda(
  private val viewModel: SplitAppsViewModel,
  private val modeHolder: AppAction,
) {
  suspend operator fun invoke() {
    viewModel.pref.putString(
      "per_app_proxy_mode",
      (modeHolder as ApplyMode).mode.name,
    )
  }
}
