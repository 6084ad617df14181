package app.login

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import ui.StateCollector

class ObserveStateLambda(
    private val viewModel: LoginViewModel,
    private val navigator: NavHostController,
    private val output: MutableState<AuthState>
) {
    suspend operator fun invoke() {
        viewModel.state.collect(StateCollector(navigator, output, 3))
    }
}
