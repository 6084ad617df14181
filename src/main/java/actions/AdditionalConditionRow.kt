package actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ColorPalette

/**
 * The referral programme's condition line (the first commit calls it as AdditionalConditionRow.Content
 * with this modifier, text and click; its body is not in the tree): the text with an info icon; a
 * click opens the programme's info.
 */
@Composable
fun AdditionalConditionRow(modifier: Modifier, additionalCondition: String, onClick: () -> Unit) {
    // Padding comes after clickable, so the 10 dp above and below the text is part of the tap
    // area.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text the width the icon leaves, so a long condition wraps instead
        // of pushing the icon out of the row.
        Text(
            additionalCondition,
            Modifier.weight(1f),
            Color(ColorPalette.palette1.toULong()),
            14.sp,
        )
        Icon(Icons.Default.Info, contentDescription = null, Modifier.padding(start = 8.dp), tint = Color.White)
    }
}
