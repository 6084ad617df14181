package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import analytics.AnalyticsTracker
import app.deeplink.DeepLinkRouter
import app.navigation.NavGraphLambda
import org.koin.core.Koin

/**
 * The app's navigation host under the shell: the graph is NavGraphLambda's, starting at "main",
 * the first route it adds and one nothing navigates to. The two callbacks are the shell's no-ops.
 */
@Composable
fun ProfileScreen(
    modifier: Modifier,
    koin: Koin,
    showProfileSheet: Boolean,
    entitlementInitializer: () -> Any,
    remover: () -> Any,
) {
    val navController = rememberNavController()
    val initialLoaded = remember { mutableStateOf(false) }
    NavHost(
        navController,
        startDestination = "main",
        modifier = modifier,
        builder = NavGraphLambda(
            navController,
            koin,
            showProfileSheet,
            initialLoaded,
            koin.get<DeepLinkRouter>(),
            koin.get<AnalyticsTracker>(),
        ),
    )
}
