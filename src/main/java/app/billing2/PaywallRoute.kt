package app.billing2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.device.Platform
import app.ui2.AppInfo
import app.ui2.AppUtils

/** Screen: payment paywall route. */
class PaywallRoute {
    @Composable
    fun show(navController: NavHostController) {
        // Granted permission uses the in-app route; otherwise the external paywall route is taken.
        if (AppUtils.hasPermissionGranted()) {
            navController.navigate("paywall")
        } else {
            AppInfo.current()
            val platform = Platform.Android
            // ConfigBlock 13's navigation option: the same destination is never stacked on itself.
            navController.navigate("paywall_external") { launchSingleTop = true }
        }
    }
}
