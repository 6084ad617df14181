package app.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.countryName
import app.ui.navigation.regionForCountryCode
import org.jetbrains.compose.resources.painterResource

/**
 * A country's row: its flag, its name in the current language and, with [flag], the trailing
 * arrow (ButtonContent kind 0 in source form).
 */
@Composable
fun CountryButtonContent(countryCode: String, flag: Boolean) {
    Row(
        modifier = Modifier.wrapContentWidth().padding(horizontal = 18.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Locale.ROOT keeps the uppercasing the same in every device locale before the country
        // lookup.
        val text = countryCode.uppercase(java.util.Locale.ROOT)
        val countrySource = regionForCountryCode(text)
        if (countrySource != null) {
            Image(
                painterResource(countrySource), "",
                Modifier.size(24.dp).clip(CircleShape), contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.size(8.dp))
        }
        // The display name uses the raw code, not the uppercased text, in the current
        // language.
        Text(
            countryName(countryCode, Locale.current.language),
            color = Color(0xCCFFFFFF), fontSize = 21.sp, fontWeight = FontWeight.Medium,
        )
        if (flag) {
            Spacer(Modifier.size(6.dp))
            Icon(Icons.Filled.KeyboardArrowDown, "", Modifier.size(22.dp), tint = Color(0xCCFFFFFF))
        }
    }
}
