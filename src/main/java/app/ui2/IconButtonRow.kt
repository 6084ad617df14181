/*
 * A settings-card row whose whole width is the click target, with the caller's content at the
 * start and a tinted arrow at the end.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.ColorPalette

/** A full-width clickable row of a settings card: [content] at the start, an arrow at the end. */
@Composable
fun IconButtonRow(
    content: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the 20 by 16 dp padding lies inside the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
        // The weighted spacer takes all the leftover width, so the arrow stays at the end however
        // wide the content is. The auto-mirrored icon flips in right-to-left layouts.
        Spacer(Modifier.weight(1f))
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = Color(ColorPalette.palette6.toULong()))
    }
}
