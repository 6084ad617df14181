package app.navigation

import kotlin.Unit

import app.compose.material.Composer

import navigation.ActionCallbacks

import analytics.AnalyticsTracker

import dependencies.ScreenDependencies
import liststate.ListStateHolder
import scopedscreen.ScopedScreens
import viewmodelcompose.ViewModelComposables

/**
 * Route content for two screens sharing the same navigation callbacks and analytics tracker;
 * caseIndex decides how dependency is cast.
 */
class ScreenContent(
    @JvmField val navController: ActionCallbacks,
    @JvmField val dependency: Any?,
    @JvmField val handler: AnalyticsTracker,
    @JvmField val caseIndex: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        animatedScope: Any?,
        backStackEntry: Any?,
        composer: Any?,
        key: Any?
    ): Any? {
        // Case 0 expects dependency to be ScreenDependencies; every other value expects a
        // ListStateHolder, and a mismatch fails with a ClassCastException.
        when (caseIndex) {
            0 -> {
                ScopedScreens.ScopedScreen(
                    null,
                    navController,
                    dependency as ScreenDependencies,
                    handler,
                    composer as Composer,
                    4672
                )
            }

            else -> {
                ViewModelComposables.ListStateScreen(
                    null,
                    navController,
                    dependency as ListStateHolder,
                    handler,
                    composer as Composer,
                    4672
                )
            }
        }
        return Unit
    }
}
