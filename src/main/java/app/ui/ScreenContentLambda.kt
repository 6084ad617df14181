package app.ui

import app.compose.runtime.r_2
import androidx.compose.runtime.Composable
import app.ui2.ComposeHelpers
import e1.o_2
import x.ScreenColors

/**
 * Captures every argument of ComposeHelpers.PullRefreshLayout; the null slot lambdas are passed
 * through unchanged.
 */
class ScreenContentLambda(
    private val padding: o_2?,
    private val title: String,
    private val contentPadding: Boolean,
    private val fabVisible: Boolean,
    private val onBackClick: () -> Unit,
    private val topBar: @Composable (() -> Unit)?,
    private val bottomBar: @Composable (() -> Unit)?,
    private val snackbarHost: @Composable (() -> Unit)?,
    private val partitions: Int,
    private val containerColor: ScreenColors,
    private val fab: @Composable (() -> Unit)?,
    private val content: r_2,
) {
    @Composable
    operator fun invoke() {
        // Arguments are forwarded positionally, so the constructor order must match the callee's
        // parameter order.
        ComposeHelpers.PullRefreshLayout(
            padding,
            title,
            contentPadding,
            fabVisible,
            onBackClick,
            topBar,
            bottomBar,
            snackbarHost,
            partitions,
            containerColor,
            fab,
            content,
        )
    }
}
