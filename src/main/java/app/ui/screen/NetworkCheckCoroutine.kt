/*
 * Runs a connectivity check and reports its progress through networkCheckState. The state goes to
 * InProgress first, then to Success or Error.
 */
package app.ui.screen

import error.model.ConnectivityResult
import error.model.connectivityCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NetworkCheckCoroutine(private val viewModel: MainViewModel) {
    suspend fun invoke() {
        viewModel.updateState {
            state -> state.copy(networkCheckState = NetworkCheckState.InProgress)
        }

        // The check runs on the Default dispatcher, and this coroutine suspends until the result
        // is back.
        val result: ConnectivityResult = withContext(Dispatchers.Default, connectivityCheck(15000L, 100, 100L))

        if (result.isSuccess) {
            viewModel.updateState {
                state -> state.copy(networkCheckState = NetworkCheckState.Success)
            }
        } else {
            viewModel.updateState {
                state -> state.copy(networkCheckState = NetworkCheckState.Error)
            }
            // The event is tracked only on failure, after Error is already in state.
            viewModel.trackEvent("Network_Check_Error")
        }
    }
}
