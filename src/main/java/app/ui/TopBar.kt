package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Where a top bar's button sits: BACK at the start, CLOSE at the end; both call onBack. */
enum class Kind { BACK, CLOSE }

/**
 * A screen's top bar in source form (ButtonComponents.TopBar in app/ui/ButtonComponents.kt, left
 * out): the centred [label] in a 56 dp bar, with a back or close button by [kind]. The first commit's
 * bar never reads [modifier] or [onAction].
 */
@Composable
fun TopBar(
    label: String,
    modifier: Modifier? = null,
    kind: Kind = Kind.BACK,
    onBack: () -> Unit,
    onAction: (() -> Unit)? = null,
) {
    Column(modifier = Modifier.fillMaxWidth(1f).wrapContentHeight().padding(top = 47.dp)) {
        Box(
            modifier = Modifier.fillMaxWidth(1f).height(56.dp),
            // A CLOSE bar aligns its content to the top end; every other kind to the centre start.
            contentAlignment = if (kind == Kind.CLOSE) Alignment.TopEnd else Alignment.CenterStart,
        ) {
            if (kind == Kind.BACK) {
                IconButton(onClick = onBack, modifier = Modifier.padding(start = 6.dp)) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                }
            }
            Text(
                label,
                Modifier.fillMaxWidth(1f),
                Color.White,
                18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
            if (kind == Kind.CLOSE) {
                IconButton(onClick = onBack, modifier = Modifier.padding(end = 6.dp)) {
                    Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
                }
            }
        }
    }
}
