/*
 * Draws one row of the language list. The whole row is clickable unless an update is running, the
 * title is on the left, and the marker sits at the end of the row.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ColorPalette

/**
 * One row of the language list: the language's [title], and on the selected row a check mark,
 * or a progress indicator while the language is being applied. Rows do not react while updating.
 */
@Composable
fun LanguageItem(
    modifier: Modifier,
    selected: Boolean,
    title: String,
    isUpdating: Boolean,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padded area is also tappable. Disabling it while
    // isUpdating stops a second pick during an update, even on rows that are not selected.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = !isUpdating, onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, color = Color.White, fontSize = 16.sp)
        // The weighted spacer takes the leftover width, which pushes the marker to the row's end.
        Spacer(Modifier.weight(1f))
        if (selected) {
            // Rows that are not selected show no marker, so the spinner appears only on the
            // selected row. It replaces the check mark until isUpdating turns false.
            if (isUpdating) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
            } else {
                Icon(Icons.Filled.Check, contentDescription = null, tint = Color(ColorPalette.palette4.toULong()))
            }
        }
    }
}
