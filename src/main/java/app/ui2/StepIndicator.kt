package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.common.CardBackgroundColor

/** Progress bars for a three-step flow; [step] selects which segment shows [progress]. */
@Composable
fun StepIndicator(modifier: Modifier, step: Int, progress: Float) {
    // step 0 shows progress in the first segment, then two empty bars. step 1 shows a filled first
    // bar, progress in the second and an empty third. step 2 shows two filled bars and progress in
    // the third. Any other step draws nothing. The middle of the three segments always carries the
    // 7 horizontal padding.
    val thickness = 2.dp
    // White marks finished segments and the progress fill. The card colour marks segments not yet
    // reached and the unfilled track.
    val filledColor = Color.White
    val emptyColor = CardBackgroundColor
    when (step) {
        // Each segment has weight 1f, so the three share the width left after the 20 dp side
        // padding equally.
        0 -> Row(
            modifier = modifier.padding(horizontal = 20.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // progress is a fraction: 0.5 fills half the segment. StrokeCap.Butt keeps the ends
            // square, like the dividers.
            LinearProgressIndicator(progress, modifier.height(thickness).weight(1f), filledColor, emptyColor, StrokeCap.Butt)
            HorizontalDivider(modifier.padding(horizontal = 7.dp).weight(1f), thickness, emptyColor)
            HorizontalDivider(modifier.weight(1f), thickness, emptyColor)
        }
        1 -> Row(
            modifier = modifier.padding(horizontal = 20.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HorizontalDivider(modifier.weight(1f), thickness, filledColor)
            // The 7 dp gaps stay on the middle segment whatever it shows, so the segment
            // boundaries do not move between steps.
            LinearProgressIndicator(progress, modifier.height(thickness).padding(horizontal = 7.dp).weight(1f), filledColor, emptyColor, StrokeCap.Butt)
            HorizontalDivider(modifier.weight(1f), thickness, emptyColor)
        }
        2 -> Row(
            modifier = modifier.padding(horizontal = 20.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HorizontalDivider(modifier.weight(1f), thickness, filledColor)
            HorizontalDivider(modifier.padding(horizontal = 7.dp).weight(1f), thickness, filledColor)
            LinearProgressIndicator(progress, modifier.height(thickness).weight(1f), filledColor, emptyColor, StrokeCap.Butt)
        }
        else -> Unit
    }
}
