package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.screen.isCompact
import app.ui2.AppInfo

/**
 * A bar in source form (ButtonComponents.LabeledSection in app/ui/ButtonComponents.kt, left out):
 * the centred [label] in a 56 dp bar, with [leading] at its start and [trailing] at its end.
 */
@Composable
fun LabeledSection(
    modifier: Modifier,
    label: String,
    leading: (@Composable () -> Unit)?,
    trailing: (@Composable () -> Unit)?,
) {
    Column(
        modifier = modifier.fillMaxWidth(1f).wrapContentHeight().statusBarsPadding()
            .padding(top = if (AppInfo.context().isCompact()) 47.dp else 8.dp),
    ) {
        Box(modifier = Modifier.fillMaxWidth(1f).height(56.dp)) {
            Box(modifier = Modifier.align(Alignment.CenterStart)) { leading?.invoke() }
            Text(
                label,
                Modifier.align(Alignment.Center).fillMaxWidth(1f),
                Color.White,
                18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
            Box(modifier = Modifier.align(Alignment.CenterEnd)) { trailing?.invoke() }
        }
    }
}
