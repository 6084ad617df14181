/*
 * Draws one paywall feature line. A 24dp icon, cropped to fill its square, comes first, followed
 * by the text in white 17sp, set 12dp to the right of the icon.
 */
package app.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.PaywallIcons
import org.jetbrains.compose.resources.painterResource

// Moved out of SwitchComponent's companion (app/util3/SwitchComponent.kt, left out), where it was
// SectionHeader: one feature line of the paywall.
@Composable
fun FeatureItem(text: String) {
    // The row fills the width with 6dp padding above and below, so stacked feature lines sit 12dp
    // apart.
    Row(
        modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight().padding(vertical = 6.dp)
    ) {
        // A null content description marks the icon as decorative. Accessibility services skip it
        // and read only the text.
        Image(
            painterResource(PaywallIcons.sectionIcon),
            null,
            Modifier.size(24.dp),
            contentScale = ContentScale.Crop,
        )
        Text(
            text,
            Modifier.wrapContentHeight().fillMaxWidth(1.0f).padding(start = 12.dp),
            Color.White,
            17.sp,
        )
    }
}
