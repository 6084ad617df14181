/*
 * Draws the bar that pairs with ScreenBody: both read the same ScreenState and ScrollState, and
 * the bar's focus properties point at the body's focus requester, so both must be given the same
 * objects.
 */
package common

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.CardBackgroundColor
import screen.ScreenState

/**
 * The top bar of PullRefreshLayout: [title] centred in a bar of 56 dp under the status bar, the
 * navigation icon at the start and the actions at the end; a line under it once the body is
 * scrolled. Moving focus down from the bar goes to the body.
 */
@Composable
fun ScreenTopBar(
    titleFocusRequester: FocusRequester,
    screenState: ScreenState,
    scrollState: ScrollState,
    title: String,
    navigationIcon: @Composable () -> Unit,
    actions: (@Composable () -> Unit)?,
    contentFocusRequester: FocusRequester,
) {
    // statusBarsPadding keeps the bar below the system status bar, with 8 dp more above it.
    Column(modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(top = 8.dp)) {
        // The title, navigation icon and actions are stacked in one Box, so the title stays
        // centred across the full width whatever the width of the icon or actions.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .focusRequester(titleFocusRequester)
                .focusProperties { down = contentFocusRequester },
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
            // Inset 6 dp from the start edge and placed after the title, so it lies above the
            // title where they overlap.
            Box(modifier = Modifier.padding(start = 6.dp).align(Alignment.CenterStart)) {
                navigationIcon()
            }
            // With no actions, nothing is placed at the end.
            if (actions != null) {
                Row(modifier = Modifier.padding(end = 6.dp).align(Alignment.CenterEnd)) {
                    actions()
                }
            }
        }
        // Either signal shows the divider: the shared flag that ScreenBody's effect sets, or the
        // scroll offset read directly, which covers the frame before that effect has run.
        if (screenState.scrolled || scrollState.value > 0) {
            HorizontalDivider(color = CardBackgroundColor)
        }
    }
}
