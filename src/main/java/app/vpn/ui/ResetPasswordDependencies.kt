/*
 * Groups the interactor, analytics tracker and profile store the reset-password screen needs.
 */
package app.vpn.ui

import analytics.AnalyticsTracker
import app.profile.ProfileStore

internal class ResetPasswordDependencies(
    val interactor: ResetPasswordInteractor,
    val analyticsService: AnalyticsTracker,
    val profileState: ProfileStore,
)
