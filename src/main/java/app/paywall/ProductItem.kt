/*
 * Draws one selectable plan card. The title and per-part price share the first row. The optional
 * total price and trial disclaimer follow, and a recommended badge is drawn over the card's top
 * edge. The selected flag changes only the background, the border width and the border color. Null
 * texts are left out, so card height varies, with 86dp as the minimum.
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing3.Product
import app.resources.Res
import app.resources.planRecommended
import org.jetbrains.compose.resources.stringResource

// Moved out of SwitchComponent's companion (app/util3/SwitchComponent.kt, left out), where it was
// AccountCard.
/** Selectable card of a product, with an optional badge */
@Composable
fun ProductItem(product: Product, selected: Boolean, onClick: () -> Unit) {
    // The outer Box lets the badge be stacked over the card instead of being placed inside its
    // column.
    Box(
        modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
    ) {
        val background = if (selected) Color(0xFF2840FF) else Color(0xFF010315)
        val borderWidth = if (selected) 2.dp else 1.dp
        val borderColor = if (selected) Color.White else Color(0xFF24263A)
        // Clip comes after background and border, so the click ripple added next stays inside the
        // rounded 20dp shape.
        val cardModifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
            .heightIn(min = 86.dp)
            .background(background, RoundedCornerShape(20.dp))
            .border(borderWidth, borderColor, RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
        // clickable is applied before padding, so taps anywhere in the card count, including its
        // 20dp inner padding.
        Column(
            modifier = cardModifier.clickable(onClick = onClick).padding(20.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            // SpaceBetween pushes the title to the left edge and the price to the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    product.title,
                    Modifier.wrapContentHeight(),
                    Color.White,
                    17.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    product.partPrice,
                    Modifier.wrapContentHeight(),
                    Color.White,
                    15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            // The value is read once into a local, so the null check covers the exact value that
            // is then shown.
            val note = product.totalPrice
            if (note != null) {
                // This row has a single child, so SpaceBetween simply places the note at the
                // start.
                Row(
                    modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(note, Modifier.wrapContentHeight(), Color.White, 13.sp)
                }
            }
            val highlight = product.trialDisclaimer
            if (highlight != null) {
                Text(
                    highlight,
                    Modifier.wrapContentHeight().padding(top = 4.dp),
                    Color(0xFFFCFF58),
                    15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        // The badge is drawn after the card, so it appears on top of it. It sits at the Box's
        // default top-start corner. The -16dp offset moves it up across the card's border without
        // changing the layout size. RoundedCornerShape(30) is a percentage, so the corners scale
        // with the badge's height.
        if (product.recommended) {
            Text(
                stringResource(Res.string.planRecommended),
                Modifier.offset(y = (-16).dp)
                    .background(Color(0xFFFCFF58), RoundedCornerShape(30))
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                Color(0xFF010315),
                14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
