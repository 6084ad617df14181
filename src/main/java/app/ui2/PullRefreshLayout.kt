/*
 * Wraps a screen in a Material3 Scaffold with a transparent container, with ScreenTopBar in the
 * top bar and ScreenBody in the content slot. The bar and the body share two focus requesters, one
 * ScreenState and the scroll state, all remembered so that they survive recomposition. The
 * pull-to-refresh state exists only when pull refresh is enabled; the refreshing flag also goes to
 * the body.
 */
package app.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import common.ScreenBody
import common.ScreenTopBar
import screen.ScreenState

/**
 * The opt-in is needed because rememberPullRefreshState from the material pull-refresh API is
 * marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshLayout(
	modifier: Modifier = Modifier,
	title: String,
	pullRefreshEnabled : Boolean = false,
	refreshing : Boolean = false,
	onRefresh: () -> Unit = {},
	navigationIcon: @Composable () -> Unit,
	actions: (@Composable () -> Unit)? = null,
	floatingActionButton: @Composable () -> Unit = {},
	floatingActionButtonPosition: FabPosition = FabPosition.End,
	scrollState: ScrollState = rememberScrollState(),
	snackbar: @Composable () -> Unit = {},
	content: @Composable () -> Unit,
) {
	val titleFocusRequester = remember { FocusRequester() }
	// The title requester goes only to the top bar, while this content requester is passed to both
	// the top bar and the body.
	val contentFocusRequester = remember { FocusRequester() }
	// One ScreenState instance is shared by the top bar and the body.
	val screenState = remember { ScreenState() }

	// The pull-to-refresh state only exists while refreshing by pull is enabled.
	val pullRefreshState = if (pullRefreshEnabled) {
		// This composable call sits inside the if. Turning pullRefreshEnabled off drops the
		// remembered state, and turning it on again creates a new one; the body then gets null
		// while the feature is off.
		rememberPullRefreshState(refreshing = refreshing, onRefresh = onRefresh)
	} else null

	// The Scaffold itself only gets imePadding; the caller's modifier goes to ScreenBody, so it
	// shapes the body and not the bar or the FAB.
	Scaffold(
			modifier = Modifier.imePadding(),
			topBar = {
				ScreenTopBar(
						titleFocusRequester,
						screenState,
						scrollState,
						title,
						navigationIcon,
						actions,
						contentFocusRequester,
						)
			},
			snackbarHost = snackbar,
			floatingActionButton = { floatingActionButton() },
			floatingActionButtonPosition = floatingActionButtonPosition,
			containerColor = Color.Transparent,
			) { innerPadding ->
		ScreenBody(
				innerPadding,
				modifier,
				contentFocusRequester,
				pullRefreshEnabled,
				pullRefreshState,
				screenState,
				scrollState,
				refreshing,
				content,
				)
	}
}
