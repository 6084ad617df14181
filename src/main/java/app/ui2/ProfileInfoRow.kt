/*
 * Lays out one profile row: a weighted column of title and subtitle, then an icon at the end. The
 * clickable flag sets both behaviour and look. Clickable rows get a top-rounded clip, a click that
 * opens account_details, a larger title and an untinted image, while plain rows get a smaller
 * title and a tinted icon.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.ui.ColorPalette
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * A row with a title, a subtitle and an icon (ComposeText.ProfileInfoRow in source form); when
 * [clickable] it opens the account route.
 */
@Composable
fun ProfileInfoRow(
    modifier: Modifier,
    title: String,
    subtitle: String,
    subtitleColor: Color = Color(ColorPalette.palette1.toULong()),
    icon: DrawableResource,
    iconTint: Color = Color.White,
    clickable: Boolean,
    navController: NavHostController,
) {
    var rowModifier = modifier
    // Only clickable rows get the rounded shape, with top corners at 20 and bottom at 0, and the
    // click that opens account_details (NavigationCallback 3). Plain rows use modifier as given.
    if (clickable) {
        // The clip comes before clickable, so the ripple is cut to the rounded top.
        // launchSingleTop keeps repeated taps from stacking account_details.
        rowModifier = modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
            .clickable { navController.navigate("account_details") { launchSingleTop = true } }
    }
    // fillMaxWidth and padding are added after the clip and click, so the padding lies inside the
    // touch area.
    Row(
        modifier = rowModifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 22.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width the icon leaves, so long text wraps instead of
        // pushing the icon out.
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            // The caller's modifier is reused on each text and on the spacer, so whatever it adds
            // applies to them as well.
            Text(text = title, modifier = modifier, color = Color.White, fontSize = if (clickable) 24.sp else 18.sp)
            Spacer(modifier.height(4.dp))
            Text(text = subtitle, modifier = modifier, color = subtitleColor, fontSize = 15.sp)
        }
        if (clickable) {
            Image(painterResource(icon), contentDescription = null, modifier = modifier.size(24.dp))
        } else {
            Icon(painterResource(icon), contentDescription = null, tint = iconTint)
        }
    }
}
