/*
 * Draws a horizontally scrolling row of itemCount tappable 50dp tiles, each holding a rating icon,
 * with selectedIndex as the state shared between taps and drawing. A tap writes the tile's index
 * into selectedIndex and then sends viewModel an event carrying that index, with actionType
 * picking the event; the write causes recomposition, so every tile is re-tinted.
 */
package app.state

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.resources.IconCatalog
import app.ui.ColorPalette
import org.jetbrains.compose.resources.painterResource

@Composable
internal fun FeedbackRowContent(
    modifier: Modifier,
    selectedIndex: MutableState<Int>,
    actionType: Int,
    viewModel: MainViewModel,
    itemCount: Int
) {
    LazyRow(modifier = modifier) {
        // selected is true for every tile up to and including the chosen one, so with
        // selectedIndex 2 tiles 0, 1 and 2 get palette4 and the rest get palette5; a value of -1
        // leaves all tiles in palette5.
        items(itemCount) { index: Int ->
            val selected = index <= selectedIndex.value

            // clip comes after background and before clickable, so the press indication is cut to
            // the same 14dp rounded shape that the background draws.
            Box(
                modifier = modifier
                    .height(50.dp)
                    .width(50.dp)
                    .background(Color(0x1AFFFFFF), RoundedCornerShape(14.dp))
                    .clip(RoundedCornerShape(14.dp))
                    .clickable {
                        selectedIndex.value = index
                        // actionType 0 sends OpenAction and 1 sends CloseAction; any other value,
                        // negative ones included, falls through to RetryAction.
                        when (actionType) {
                            0 -> viewModel.sendEvent(OpenAction(index))
                            1 -> viewModel.sendEvent(CloseAction(index))
                            else -> viewModel.sendEvent(RetryAction(index))
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(IconCatalog.ratingIcon),
                    contentDescription = null,
                    modifier = modifier
                        .height(22.dp)
                        .width(22.dp),
                    colorFilter = ColorFilter.tint(
                        Color((if (selected) ColorPalette.palette4 else ColorPalette.palette5).toULong())
                    )
                )
            }
        }
    }
}
