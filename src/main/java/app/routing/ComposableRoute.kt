package app.routing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.compose.runtime.asContent
import app.navigation.NavTransitionLambda

/**
 * Adds a destination that slides in with [NavTransitionLambda]; [content] is a compiled
 * destination body (a [ComposableLambda] taking the animated scope and the back stack entry).
 */
fun NavGraphBuilder.composableRoute(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: ComposableLambda
) {
    // Only the enter transition is set; exit and pop transitions keep the navigation-compose
    // defaults. The content lambda must take the animated scope and the back stack entry, as the
    // cast type states.
    composable(
        route,
        arguments,
        enterTransition = { NavTransitionLambda(0).invoke(this) as EnterTransition },
        content = content.asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
    )
}
