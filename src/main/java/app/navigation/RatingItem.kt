package app.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.resources.IconCatalog
import app.state.SelectIndexAction
import app.ui.ColorPalette
import org.jetbrains.compose.resources.painterResource

/**
 * The rating row's item (RouteScreenContent's lazy-list branch, caseIndex 13 and above, moved out
 * so that SwitchFunction 1 can hand it to the list): item index is tinted up to the selected
 * index, and clicking it selects that index.
 */
fun ratingItemContent(modifier: Modifier?, selectedIndex: MutableState<Int>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val tint: Long
    // Items at or before the selected index get the active tint, so selecting
    // index 3 lights items 0 through 3 and leaves 4 onward inactive.
    if (index <= selectedIndex.value) {
        // Palette entries are packed Long colors, which Color(tint.toULong()) below reads as
        // Compose's raw color value.
        tint = ColorPalette.palette4
    } else {
        tint = ColorPalette.palette5
    }
    val boxSize = 50f
    val cornerRadius = 14f
    // The click lambda is rebuilt when the selection holder or the index changes, so a recycled
    // item never selects a stale index.
    val onClick = remember(selectedIndex, index) { SelectIndexAction(index, selectedIndex) }
    Box(
        modifier = (modifier as Modifier).height(boxSize.dp).width(boxSize.dp)
            .background(Color(452984831), RoundedCornerShape(cornerRadius.dp))
            .clip(RoundedCornerShape(cornerRadius.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // A 22 icon centered in the 50 box leaves 14 on each side.
        val iconSize = 22f
        // The icon starts from the same modifier as the box, so whatever the caller put in it
        // applies to the icon too, ahead of the 22 size. The modifier must not be null, because
        // the cast above throws on null.
        Image(
            painter = painterResource(IconCatalog.ratingIcon),
            contentDescription = null,
            modifier = modifier.height(iconSize.dp).width(iconSize.dp),
            colorFilter = ColorFilter.tint(Color(tint.toULong())),
        )
    }
}
