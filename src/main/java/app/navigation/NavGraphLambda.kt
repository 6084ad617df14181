/*
 * Registers every app destination on the NavGraphBuilder passed to invoke. Each screen is wrapped
 * in a composable lambda instance built from the shared navController and koin, plus an integer
 * kind for that route. Most routes go through composableRoute, while web_view calls composable
 * directly and casts its content with asContent. Routes with {name} placeholders declare a
 * matching navArgument, so the back stack entry carries the parsed value.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.deeplink.DeepLinkRouter
import app.ui.screen.ScreenLambda3
import app.onboarding2.NavConfig
import app.routing.composableRoute
import app.compose.runtime.asContent
import analytics.AnalyticsTracker
import org.koin.core.Koin

// Builds the app's navigation graph, one destination per route.
class NavGraphLambda(
    private val navController: NavHostController,
    private val koin: Koin,
    private val enabled: Boolean,
    private val initialLoaded: MutableState<Boolean>,
    private val linkRelay: DeepLinkRouter,
    private val analyticsService: AnalyticsTracker
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navBuilder: NavGraphBuilder) {
        val builder = navBuilder
        // Only main receives enabled and the shared initialLoaded MutableState. The first argument
        // to composableLambdaInstance is an integer key that differs across these calls, so a new
        // route should use a key not taken here.
        builder.composableRoute("main", content = composableLambdaInstance(-179231957, true, AnimatedViewModelScreen(navController, koin, enabled, initialLoaded)))
        // AnimatedRouteScreen is used with kind 0 here and kind 1 for sign_up, and both receive
        // linkRelay as well as koin.
        builder.composableRoute("settings", content = composableLambdaInstance(-1257597036, true, AnimatedRouteScreen(navController, linkRelay, koin, 0)))
        // RouteScreenContent's first argument selects the screen, and each value from 0 through 12
        // appears exactly once in this graph, so a new route needs a value not yet used.
        builder.composableRoute("account_details", content = composableLambdaInstance(-1003207629, true, RouteScreenContent(8, navController, koin)))
        builder.composableRoute("sign_in", content = composableLambdaInstance(-748818222, true, RouteScreenContent(9, navController, koin)))
        builder.composableRoute("sign_up", content = composableLambdaInstance(-494428815, true, AnimatedRouteScreen(navController, linkRelay, koin, 1)))
        builder.composableRoute("language", content = composableLambdaInstance(-240039408, true, RouteScreenContent(10, navController, koin)))
        // ScreenContent gets linkRelay here with kind 1, while onboarding passes koin in that
        // position with kind 0.
        builder.composableRoute("about_us", content = composableLambdaInstance(14349999, true, ScreenContent(navController, linkRelay, analyticsService, 1)))
        builder.composableRoute("paywall", content = composableLambdaInstance(268739406, true, RouteScreenContent(11, navController, koin)))
        builder.composableRoute("paywall_external", content = composableLambdaInstance(523128813, true, RouteScreenContent(12, navController, koin)))
        // autosend is a query placeholder whose type and settings come from
        // NavConfig::booleanArgument.
        builder.composableRoute(
            "confirm_email?autosend={autosend}",
            listOf(navArgument("autosend", NavConfig::booleanArgument)),
            composableLambdaInstance(777518220, true, RouteScreenContent(0, navController, koin))
        )
        builder.composableRoute("debug_panel", content = composableLambdaInstance(526844380, true, RouteScreenContent(1, navController, koin)))
        // url is a path segment, so a value containing slashes must be URI-encoded by the caller
        // to match this route.
        navBuilder.composable(
            "web_view/{url}",
            listOf(navArgument("url", NavConfig::stringArgument)),
            content = composableLambdaInstance(691312489, true, ScreenLambda3(navController, 1)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        builder.composableRoute("onboarding", content = composableLambdaInstance(781233787, true, ScreenContent(navController, koin, analyticsService, 0)))
        builder.composableRoute("rate_app", content = composableLambdaInstance(1035623194, true, RouteScreenContent(2, navController, koin)))
        builder.composableRoute("delete_account", content = composableLambdaInstance(1290012601, true, RouteScreenContent(3, navController, koin)))
        // email is a query placeholder set up by optionalStringArgument, unlike the
        // required-looking url path segment of web_view.
        builder.composableRoute(
            "reset_password?email={email}",
            listOf(navArgument("email", NavConfig::optionalStringArgument)),
            composableLambdaInstance(1544402008, true, RouteScreenContent(4, navController, koin))
        )
        builder.composableRoute("referral_main", content = composableLambdaInstance(1798791415, true, RouteScreenContent(5, navController, koin)))
        builder.composableRoute("referral_code", content = composableLambdaInstance(2053180822, true, RouteScreenContent(6, navController, koin)))
        builder.composableRoute("split_apps", content = composableLambdaInstance(-1987397067, true, RouteScreenContent(7, navController, koin)))
    }
}
