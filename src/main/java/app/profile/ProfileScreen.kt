package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import analytics.AnalyticsTracker
import app.billing2.PaywallRoute
import app.deeplink.DeepLinkRouter
import app.navigation.ConditionalFlowCollector
import app.navigation.FlowEventCollector
import app.navigation.NavGraphLambda
import org.koin.core.Koin

/**
 * The app's navigation host under the shell: the graph is NavGraphLambda's, starting at "main",
 * the first route it adds and one nothing navigates to. The two callbacks are the shell's no-ops.
 * Once the main screen's first load is done, the links that reach the DeepLinkRouter are followed;
 * a link to the paywall opens it as the main screen's paywall button does. Each route change goes
 * to the analytics tracker (FlowEventCollector).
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
    // Starts false; the graph sets it, and it is the key of the deep-link effect below.
    val initialLoaded = remember { mutableStateOf(false) }
    val paywallLink = remember { mutableStateOf(false) }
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
    // Route changes are tracked into analytics for as long as the host is shown.
    LaunchedEffect(navController) {
        // Keyed on the controller, so tracking restarts only if a new controller is remembered.
        FlowEventCollector(navController, koin.get<AnalyticsTracker>())()
    }
    // Keyed on the flag's value, so when it turns true the first collector is cancelled and a new
    // one starts, seeing the loaded state.
    LaunchedEffect(initialLoaded.value) {
        ConditionalFlowCollector(koin.get<DeepLinkRouter>(), initialLoaded, navController, koin, paywallLink)()
    }
    // This runs during composition. Clearing the flag right after the show call opens the paywall
    // once per link. Left true, the flag would reopen the paywall on every recomposition.
    if (paywallLink.value) {
        koin.get<PaywallRoute>().show(navController)
        paywallLink.value = false
    }
}
