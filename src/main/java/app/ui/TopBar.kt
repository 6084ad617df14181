package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** What the top bar's buttons do: BACK a back arrow at the start, CLOSE a cross at the end. */
enum class Kind { BACK, CLOSE, DESKTOP }

/**
 * The screens' top bar (ButtonComponents.TopBar in source form): the label centred in a bar of
 * 56 dp under the status bar, with the buttons that [kind] picks; every button calls [onBack],
 * except the desktop end button, which calls [onAction].
 */
@Composable
fun TopBar(
    label: String,
    modifier: Modifier? = null,
    kind: Kind = Kind.BACK,
    onBack: () -> Unit,
    onAction: (() -> Unit)? = null,
) {
    val emptyModifier = Modifier
    // The compact top offset (47) is for platforms other than Android; app.device.Platform has
    // only Android, so the bar keeps 8 below the status bar.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().statusBarsPadding().padding(top = 8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A CLOSE bar aligns its content to the top end; every other kind centres it vertically
        // at the start.
        Box(
            modifier = Modifier.fillMaxWidth().height(56.dp),
            contentAlignment = if (kind == Kind.CLOSE) Alignment.TopEnd else Alignment.CenterStart,
        ) {
            if (kind == Kind.BACK) {
                IconButton(onClick = onBack, modifier = emptyModifier.padding(start = 6.dp)) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                }
            }
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
            if (kind == Kind.CLOSE) {
                IconButton(onClick = onBack, modifier = emptyModifier.padding(end = 6.dp)) {
                    Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
                }
            }
            if (kind == Kind.DESKTOP) {
                IconButton(onClick = onBack, modifier = emptyModifier.padding(start = 6.dp)) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                }
                IconButton(onClick = onAction ?: {}, modifier = emptyModifier.padding(end = 6.dp).align(Alignment.TopEnd)) {
                    Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
                }
            }
        }
    }
}
