package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavOptionsBuilder

// Slide-in transition for destinations and single-top options for navigate calls
class NavTransitionLambda(
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        // Any kind other than 0 is treated as navigation options, so a wrong kind with a
        // transition scope throws ClassCastException.
        return when (kind) {
            0 -> {
                // Screen Scope
                // Slide in animation
                val composable = value as AnimatedContentTransitionScope<*>
                // Slides toward End over 500 ms; End follows layout direction, so it flips in
                // right-to-left locales.
                composable.slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.End,
                    animationSpec = tween(500)
                )
            }

            else -> {
                // Navigation options
                // Reuse the destination if it is already on top of the back stack
                val controller = value as NavOptionsBuilder
                // Stops repeated navigate calls from stacking duplicate copies of the top
                // destination.
                controller.launchSingleTop = true
                Unit
            }
        }
    }
}
