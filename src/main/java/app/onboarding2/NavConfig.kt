package app.onboarding2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

/**
 * The navigation bodies of ConfigBlock, moved here because ConfigBlock's other modes are Ktor
 * plugin internals that are left out; ConfigBlock's branches call these.
 */
object NavConfig {
    /** Modes 0-3, 12-15 and 22 share this option, so the same destination is never stacked on top of itself. */
    fun singleTop(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }

    /** Mode 24. */
    fun booleanArgument(argument: NavArgumentBuilder) {
        // With the default below, a route that leaves this argument out still resolves and reads
        // false.
        argument.type = NavType.BoolType
        // A boolean argument that defaults to false when absent.
        argument.defaultValue = false
    }

    /** Mode 25. */
    fun stringArgument(argument: NavArgumentBuilder) {
        // There is no default and the type isn't nullable, so every route to the destination must
        // supply this string.
        argument.type = NavType.StringType
    }

    /** Mode 26. */
    fun optionalStringArgument(argument: NavArgumentBuilder) {
        argument.type = NavType.StringType
        // A missing argument arrives as null, which nullable = true allows.
        argument.defaultValue = null
        // Without this, the null default would be rejected when the argument is built.
        argument.nullable = true
    }
}
