/*
 * Draws one settings row: a 40 dp icon, a headline above a smaller secondary-colour supporting
 * text, and, when trailing is set, a "manage" link that calls rightClick without a ripple. The
 * same modifier passed in is reused on the row, the icon, the text column and the link, so
 * anything it carries is applied at each level.
 */
package app.ui4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.Res
import app.resources.manage
import app.theme.AppColors
import app.widgets.noRippleClickable
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun showSettingsItem(
    modifier: Modifier,
    icon: DrawableResource,
    headline: String,
    supportingText: String,
    trailing: Boolean = false,
    rightClick: () -> Unit = {}
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = modifier.size(40.dp)
        )
        // weight(1f) gives the text column the width left after the icon and the optional link,
        // which pushes the link to the row's end.
        Column(
            modifier = modifier.padding(start = 12.dp).weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = headline, color = Color.White, fontSize = 15.sp)
            Text(text = supportingText, color = AppColors.textSecondary, fontSize = 13.sp)
        }
        // With trailing false, rightClick is never called from this row, and the row adds no click
        // handler of its own.
        if (trailing) {
            Text(
                text = stringResource(Res.string.manage),
                modifier = modifier.noRippleClickable { rightClick() },
                color = AppColors.accent
            )
        }
    }
}
