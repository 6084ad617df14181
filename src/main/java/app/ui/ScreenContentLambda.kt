/*
 * Captures a screen's modifier, title, two flags, back action, slot composables, fab position,
 * scroll state and content. When invoked in composition, it forwards all twelve to
 * PullRefreshLayout in declaration order.
 */
package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.material3.FabPosition
import androidx.compose.ui.Modifier
import app.ui2.PullRefreshLayout

class ScreenContentLambda(
    private val padding: Modifier,
    private val title: String,
    private val contentPadding: Boolean,
    private val fabVisible: Boolean,
    private val onBackClick: () -> Unit,
    private val topBar: @Composable () -> Unit,
    private val bottomBar: @Composable (() -> Unit)?,
    private val snackbarHost: @Composable () -> Unit,
    private val partitions: FabPosition,
    private val containerColor: ScrollState,
    private val fab: @Composable () -> Unit,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Order matters because several arguments share a type: two Booleans and four composable
        // lambdas could be swapped and still compile.
        PullRefreshLayout(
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
