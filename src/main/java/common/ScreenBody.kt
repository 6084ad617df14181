/*
 * Lays out a screen's scrolling body, with optional pull-to-refresh, and records in the
 * ScreenState shared with ScreenTopBar whether the body is scrolled, which the bar's divider
 * reads.
 */
package common

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import screen.ScreenState

/**
 * The body of PullRefreshLayout: [content] in a vertically scrolling column inside the scaffold's
 * padding; with pull-to-refresh enabled, the box reacts to pulls and shows the refresh indicator
 * at its top while [refreshing].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScreenBody(
    innerPadding: PaddingValues,
    modifier: Modifier,
    contentFocusRequester: FocusRequester,
    pullRefreshEnabled: Boolean,
    pullRefreshState: PullRefreshState?,
    screenState: ScreenState,
    scrollState: ScrollState,
    refreshing: Boolean,
    content: @Composable () -> Unit,
) {
    // Restarts on every change of the scroll offset, so screenState.scrolled follows it: an offset
    // of 0 gives false, and any positive offset gives true.
    LaunchedEffect(scrollState.value) {
        screenState.scrolled = scrollState.value > 0
    }
    // Pulls are handled only when the feature is enabled and a state is given; otherwise a plain
    // Modifier adds nothing, and the indicator below is skipped under the same test.
    val refreshModifier = if (pullRefreshEnabled && pullRefreshState != null) Modifier.pullRefresh(pullRefreshState) else Modifier
    Box(modifier = Modifier.padding(innerPadding).fillMaxSize().then(refreshModifier)) {
        // The caller's modifier comes after verticalScroll, so padding in it scrolls with the
        // content; contentFocusRequester is the target that ScreenTopBar moves focus down to.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .focusRequester(contentFocusRequester)
                .verticalScroll(scrollState)
                .then(modifier),
        ) {
            content()
        }
        if (pullRefreshEnabled && pullRefreshState != null) {
            // Placed after the column, so it is drawn over the content.
            PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}
