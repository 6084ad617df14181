/*
 * Saves the view model's current selected packages to preferences under per_app_proxy_list.
 */
package app.proxy.ui

import kotlinx.coroutines.CoroutineScope

class SaveProxyListLambda(private val viewModel: SplitAppsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pref = viewModel.pref
        val selectedAppsPackages = viewModel.state.value.selectedAppsPackages
        // An empty selection writes null; otherwise packages are comma-joined, e.g. {a, b} is
        // stored as "a,b".
        if(selectedAppsPackages.isEmpty()) {
            pref.putString("per_app_proxy_list", null)
        } else {
            pref.putString("per_app_proxy_list", selectedAppsPackages.joinToString(","))
        }
    }
}
