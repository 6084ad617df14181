/*
 * Builds the loaded-apps state: it stores the given app list, restores the saved selection limited
 * to those apps, and clears the loading flag.
 */
package app.proxy.ui

import preferences.getPerAppProxyList

class FilterSelectedLambda(private val apps: List<AppModel>, private val viewModel: SplitAppsViewModel) : suspend (SplitAppsState) -> SplitAppsState {
    override suspend fun invoke(splitAppsState: SplitAppsState): SplitAppsState {
        val localApps = apps.map(AppModel::packageName)

        val storedSelection = getPerAppProxyList(viewModel.pref, emptySet())
        // Drops saved packages that are not in the given list, e.g. saved {a, b} with apps [a, c]
        // gives {a}.
        val selectedAppsPackages = storedSelection.filter { it in localApps }.toSet()

        return splitAppsState.copy(
            installedApps = apps,
            selectedAppsPackages = selectedAppsPackages,
            appsLoading = false
        )
    }
}
