/*
 * Immutable screen state for per-app proxy selection; the reducer lambdas in this package replace
 * it with modified copies through copy().
 */
package app.proxy.ui

import vpn.VpnStatus

data class SplitAppsState(
  val installedApps: List<Any?>,
  val selectedAppsPackages: Set<String>,
  val appsLoading: Boolean,
  val showSearch: Boolean,
  val showModeSheet: Boolean,
  val searchText: String,
  val selectedMode: VpnMode,
  val applyModeInProgress: Boolean,
  val userWasNotifiedAboutConfChanged: Boolean,
  val vpnStatus: VpnStatus
)
