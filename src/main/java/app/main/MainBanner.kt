package app.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.screen.MainState
import dialog.Palette

/** A notice shown at the bottom of the main screen. */
class Banner(val text: String)

/** The servers' disclaimer in the app's language, when the server list has one. */
fun bannerFor(state: MainState): Banner? = state.disclaimers[state.lang]?.let { Banner(it) }

/** The banner's text, cut to two lines; a tap shows it whole. */
@Composable
fun PromoBannerView(text: String, onClick: () -> Unit) {
    // Long disclaimers are cut with an ellipsis. The 20 dp padding comes before background and
    // click, so that margin is neither coloured nor tappable, while the inner 12 dp is.
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .background(Palette.background, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
        color = Color.White,
        fontSize = 13.sp,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
}
