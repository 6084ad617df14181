package app.session

import android.support.v4.media.session.h_2
import app.compose.material.y0_2

internal class ViewModelAction(
    val viewModel: SessionViewModel,
    val uiState: y0_2<*>,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kind 0 is the error check; every other kind submits the entered code.
        when (kind) {
            0 -> {
                if (h_2.p(uiState.value as ConfirmEmailState)) {
                    viewModel.sendEvent(ErrorItem)
                }
            }
            else -> {
                // The digits are joined with no separator, so ["1","2","3"] becomes "123".
                val code = (uiState.value as List<*>).joinToString("")
                viewModel.sendEvent(Continue(code))
            }
        }
    }
}
