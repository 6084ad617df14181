package app.events

import analytics.AnalyticsTracker
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

/**
 * The route-change branch of the R8-merged collector a0/f_2.kt (left out), in source form under
 * the name that FlowEventCollector calls: each back-stack entry becomes the tracker's current
 * screen, and the route on top of the back stack logs its view event. [kind] is the merged
 * collector's branch number; only this branch has a caller.
 */
class EventCollector(
    @JvmField val kind: Int,
    @JvmField val tracker: AnalyticsTracker,
    @JvmField val navController: NavController,
) : FlowCollector<NavBackStackEntry> {

    /**
     * The screen name is set first, so it changes on every emission even when no view event
     * follows.
     */
    override suspend fun emit(value: NavBackStackEntry) {
        // A destination with no route is recorded as "None" so the current screen is never null.
        tracker.screenName = value.destination.route ?: "None"
        // The view event follows the top of the back stack, not the emitted entry; an empty stack
        // gives no event. (currentBackStack's value is published after this entry, so the
        // controller's current entry is read.)
        val route = navController.currentBackStackEntry?.destination?.route
        // Screens that report a view event when they are on top of the back stack
        val eventName = when (route) {
            "sign_in" -> "Login"
            "sign_up" -> "Sign_Up"
            "reset_password" -> "Reset_Password_Viewed"
            "paywall" -> "View_Item_List"
            "settings" -> "Settings_Viewed"
            "language" -> "Language_Viewed"
            "about_us" -> "About_Us_Viewed"
            "account_details" -> "My_Account_Viewed"
            else -> null
        }
        // Routes outside the table log nothing but still update the current screen.
        if (eventName != null) {
            // Each emission with a listed route on top logs again, so returning to such a screen
            // logs its event once more.
            tracker.logEvent(eventName)
        }
    }
}
