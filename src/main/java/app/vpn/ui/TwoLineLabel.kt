package app.vpn.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColors

/**
 * Two texts, one under the other. The second line's [alpha2] is an integer alpha (0 to 255) and
 * [fontWeight2] a font weight (1 to 1000), as TextPairContent passes them.
 */
@Composable
internal fun TwoLineLabel(text1: String, text2: String, alpha2: Long, fontWeight2: Long) {
    // The first line is white and fully opaque. Only the second line takes the alpha and the
    // weight.
    Column {
        Text(text1, color = Color.White)
        // alpha2 is scaled to 0 to 1: 255 gives 1.0, and 128 gives about 0.5. FontWeight rejects
        // values outside 1 to 1000 with an exception.
        Text(
            text2,
            Modifier.alpha(alpha2 / 255f),
            color = AppColors.textSecondary,
            fontWeight = FontWeight(fontWeight2.toInt()),
        )
    }
}
