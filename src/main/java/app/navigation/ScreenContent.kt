/*
 * Renders one of two screens for a navigation destination, chosen by a caseIndex fixed at
 * construction. Case 0 shows the onboarding screen and any other value shows the link analytics
 * screen. Both get the same controller and AnalyticsTracker, with dependency passed under a
 * different type in each case.
 */
package app.navigation

import app.ui4.LinkAnalyticsScreen
import app.ui3.OnboardingScreen
import kotlin.Unit

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

import analytics.AnalyticsTracker

import app.compose.runtime.compose
import app.deeplink.DeepLinkRouter
import org.koin.core.Koin

/**
 * The controller and tracker are typed, so only dependency can fail its cast when the screen is
 * composed.
 */
class ScreenContent(
    @JvmField val navController: NavHostController,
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
        // Case 0 expects dependency to be the Koin instance; every other value expects a
        // DeepLinkRouter, and a mismatch fails with a ClassCastException.
        when (caseIndex) {
            0 -> {
                (composer as Composer).compose {
                    OnboardingScreen(
                        null,
                        navController,
                        dependency as Koin,
                        handler,
                    )
                }
            }

            else -> {
                (composer as Composer).compose {
                    LinkAnalyticsScreen(
                        null,
                        navController,
                        dependency as DeepLinkRouter,
                        handler,
                    )
                }
            }
        }
        // The animated scope, back stack entry and key are ignored, and the result is always Unit.
        return Unit
    }
}
