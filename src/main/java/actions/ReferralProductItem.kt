package actions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.referral.model.Product
import app.resources.Res
import app.resources.referralPromocodeReceive
import app.ui.ColorPalette
import org.jetbrains.compose.resources.stringResource

/**
 * A promo code on sale for referral points (the first commit calls it as CountrySelector.Item with
 * SwitchFunction 3, which hands the product to [onClick]; its body is not in the tree): its name,
 * its price in points and the buy button, which is enabled only while the product can be redeemed.
 */
@Composable
fun ReferralProductItem(modifier: Modifier, product: Product, onClick: (Product) -> Unit) {
    // The background is drawn before the border, and both come before the padding, so the 20 dp
    // sits inside the rounded, outlined card.
    Row(
        modifier = modifier.fillMaxWidth()
            .background(Color(ColorPalette.palette9.toULong()), RoundedCornerShape(20.dp))
            .border(1.dp, Color(ColorPalette.palette3.toULong()), RoundedCornerShape(20.dp))
            .padding(20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the name and price the width the button leaves, so a long name wraps
        // rather than squeezing the button.
        Column(Modifier.weight(1f)) {
            Text(product.name, color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            // The price is the bare number of points, with no unit.
            Text(product.referralPointsPrice.toString(), color = Color(0xFFFCFF58), fontSize = 15.sp)
        }
        // The click hands over the whole product, so the caller can show its name and later buy it
        // by id.
        Button(
            onClick = { onClick(product) },
            enabled = product.availableToRedeem,
            shape = RoundedCornerShape(30.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.White, contentColor = Color(0xFF010315)),
        ) {
            Text(stringResource(Res.string.referralPromocodeReceive))
        }
    }
}
