/*
 * Wraps several click handlers as one plain function value. Each instance holds a MutableState and
 * a NavHostController and, when invoked, writes Hidden or false to that state before making the
 * navigation call that kind selects.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ui.Hidden

class ScreenCallback : () -> Unit {
    // Selects which click handler this instance runs.
    val kind: Int
    val state: MutableState<*>
    val navController: NavHostController

    constructor(state: MutableState<*>, navController: NavHostController, kind: Int) {
        this.kind = kind
        this.state = state
        this.navController = navController
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The unchecked cast lets any value be written, so whether Hidden or false fits depends on
        // the state type the caller passes in.
        val target = state as MutableState<Any?>
        // Kind 2 and every other value run the same branch; only kinds 0 and 1 store Hidden.
        when (kind) {
            0 -> {
                target.value = Hidden
                navController.navigate("confirm_email?autosend={autosend}", NavOptionsAction(6))
            }

            1 -> {
                target.value = Hidden
                NavController.o(navController)
            }

            2 -> {
                target.value = false
                navController.n()
            }

            else -> {
                target.value = false
                navController.n()
            }
        }
    }

    /**
     * Takes the same three values in a different order and sets the same fields, so either
     * constructor yields an equivalent instance.
     */
    constructor(navController: NavHostController, state: MutableState<*>, kind: Int) {
        this.kind = kind
        this.navController = navController
        this.state = state
    }
}
