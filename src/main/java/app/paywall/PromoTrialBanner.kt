/*
 * Draws a clickable trial card in the same style as an unselected plan card. The left column holds
 * a title and a description line. The title joins the trial period text with a suffix string. A
 * price label sits on the right, vertically centered. Only the period varies between calls, since
 * the description and the price come from fixed string resources.
 */
package app.paywall

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.Res
import app.resources.trialOfferDescription
import app.resources.trialOfferPrice
import app.resources.trialSuffix
import app.ui.ColorPalette
import app.ui.trialPeriodText
import app.util.TrialPeriod
import org.jetbrains.compose.resources.stringResource

// Moved out of SwitchComponent's companion (app/util3/SwitchComponent.kt, left out), where it was
// InfoCard: the card of the trial that the backend grants.
@Composable
fun PromoTrialBanner(period: TrialPeriod, onClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
    ) {
        // The modifier order matches the plan cards. Clip comes last, so the ripple from clickable
        // stays inside the 20dp corners.
        val cardModifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
            .heightIn(min = 86.dp)
            .background(Color(0xFF010315), RoundedCornerShape(20.dp))
            .border(1.dp, Color(0xFF24263A), RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
        // With two children, SpaceBetween pins the text column to the left and the price to the
        // right. CenterVertically lines the price up with the middle of the two-line column.
        Row(
            modifier = cardModifier.clickable(onClick = onClick).padding(20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(verticalArrangement = Arrangement.Center) {
                // The two parts are joined with no separator, so any space between them must come
                // from the strings themselves.
                val title = buildString {
                    append(trialPeriodText(period))
                    append(stringResource(Res.string.trialSuffix))
                }
                Text(
                    title,
                    Modifier.wrapContentHeight(),
                    Color.White,
                    17.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The palette entry is stored as a Long. toULong hands it to Color's raw
                // packed-value constructor.
                Text(
                    stringResource(Res.string.trialOfferDescription),
                    Modifier.wrapContentHeight(),
                    Color(ColorPalette.palette1.toULong()),
                    13.sp,
                )
            }
            Text(
                stringResource(Res.string.trialOfferPrice),
                Modifier.wrapContentHeight(),
                Color(0xFFFCFF58),
                15.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
