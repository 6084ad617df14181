/*
 * Maps an integer type to fixed calls on the wrapped handler. Types 1, 2 and 7 only call n. Type 0
 * calls n and then k with the email-confirmation route. Types 3 to 6 each call k with a route
 * string and a block. Any other value is passed to r_2.o.
 */
package app.billing2

import app.setup.SetupDispatcher
import app.ui.routes.RouteOptionsBlock
import app.ui.screen.ConfigBlock
import w7.f0_2
import w7.r_2

// Runs the navigation action selected by type
internal class NavigationCallback(private val navigationHandler: f0_2, private val type: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (type) {
            7 -> {
                navigationHandler.n()
            }

            2 -> {
                navigationHandler.n()
            }

            1 -> navigationHandler.n()
            0 -> {
                navigationHandler.n()
                // n runs first, then k receives the route template with its {autosend} placeholder
                // still unfilled.
                navigationHandler.k("confirm_email?autosend={autosend}", ConfigBlock(14))
            }

            6 -> {
                navigationHandler.k("split_apps", RouteOptionsBlock(3))
            }

            5 -> {
                navigationHandler.k("about_us", RouteOptionsBlock(2))
            }

            4 -> {
                navigationHandler.k("language", RouteOptionsBlock(0))
            }

            3 -> {
                // Route without pathParam
                navigationHandler.k("account_details", SetupDispatcher(28))
            }

            else -> {
                r_2.o(navigationHandler)
            }
        }
    }
}
