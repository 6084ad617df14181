/*
 * Collects the ViewModel's events flow and gives each value to an EventHandler built from the nav
 * controller, the shared ui state and the constant 1.
 */
package account

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.ui.screen.`YourUiEventHandler` as EventHandler

/** 收集 ViewModel 的 effects 流并交给处理器 */
internal class ProfileCollector(
    private val viewModel: AccountViewModel,
    private val navController: NavHostController,
    private val uiState: MutableState<Any?>,
) {
    suspend fun collectProfile() {
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        viewModel.events.collect(EventHandler(navController, uiState, 1))
    }
}
