/*
 * An action run with no arguments whose kind picks the behaviour. Kind 0 requests a resend when
 * ResendPolicy allows it. Any other kind reads the state as a list and sends it as a Continue
 * code.
 */
package app.session

import androidx.compose.runtime.State
import app.support.ResendPolicy

internal class ViewModelAction(
    val viewModel: SessionViewModel,
    val uiState: State<*>,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                if (ResendPolicy.canSendCode(uiState.value as ConfirmEmailState)) {
                    viewModel.sendEvent(ErrorItem)
                }
            }
            else -> {
                // Joins with no separator, so the list 1, 2, 3 gives "123".
                val code = (uiState.value as List<*>).joinToString("")
                viewModel.sendEvent(Continue(code))
            }
        }
    }
}
