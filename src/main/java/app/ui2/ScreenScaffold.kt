package app.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.haze
import dev.chrisbanes.haze.hazeChild

/**
 * The bar of [PullRefreshLayout]: [navigationIcon] at the start, [title] in the middle and
 * [actions] at the end, over the content it blurs. The title shows once the content is scrolled,
 * while the content's own header has left the screen.
 */
@Composable
fun ScreenTopBar(
    titleFocusRequester: FocusRequester,
    screenState: HazeState,
    scrollState: ScrollState,
    title: String,
    navigationIcon: @Composable () -> Unit,
    actions: (@Composable () -> Unit)?,
    contentFocusRequester: FocusRequester,
) {
    Row(
        modifier = Modifier.fillMaxWidth().hazeChild(screenState).statusBarsPadding().height(56.dp)
            .focusRequester(titleFocusRequester),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        navigationIcon()
        Text(
            text = title,
            modifier = Modifier.weight(1f).alpha(if (scrollState.value > 0) 1f else 0f),
            color = Color.White,
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
        )
        if (actions != null) {
            actions()
        }
    }
}

/**
 * The content of [PullRefreshLayout], scrolled by [scrollState] under the bar; with pull to refresh
 * enabled the indicator shows at the top while [refreshing].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScreenBody(
    innerPadding: PaddingValues,
    modifier: Modifier,
    contentFocusRequester: FocusRequester,
    pullRefreshEnabled: Boolean,
    pullRefreshState: PullRefreshState?,
    screenState: HazeState,
    scrollState: ScrollState,
    refreshing: Boolean,
    content: @Composable () -> Unit,
) {
    val refresh = if (pullRefreshEnabled && pullRefreshState != null) Modifier.pullRefresh(pullRefreshState) else Modifier
    Box(modifier = Modifier.fillMaxSize().then(refresh)) {
        Column(
            modifier = Modifier.fillMaxSize().haze(screenState).verticalScroll(scrollState).padding(innerPadding)
                .focusRequester(contentFocusRequester).then(modifier),
        ) {
            content()
        }
        if (pullRefreshEnabled && pullRefreshState != null) {
            PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}
