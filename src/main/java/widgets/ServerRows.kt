/*
 * Draws one row of the server list: a Compose Row that shows the country through ButtonContent at
 * the start and the protocol text at the end. The enabled flag both switches off the click and
 * halves the row's opacity, so a disabled row stays visible but does not react to taps.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.screen.ButtonContent

/** The server list's rows (ScreenComposable kind 0 restarts ServerRow; written from it). */
object ServerRows {
    /** A server's country and protocol; a disabled row is dimmed and takes no tap. */
    @Composable
    fun ServerRow(modifier: Modifier, countryCode: String, protocol: String, onClick: () -> Unit, enabled: Boolean) {
        Row(
            modifier = modifier
                .clickable(enabled = enabled, onClick = onClick)
                .alpha(if (enabled) 1f else 0.5f)
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // ButtonContent's result is invoked as a composable lambda with this RowScope, the
            // current composer and 0 as its changed mask, so it draws inside the row.
            ButtonContent(false, 0, countryCode)(this, currentComposer, 0)
            // A weight of 1 gives this spacer all the spare width, which pushes the protocol text
            // against the row's end.
            Spacer(Modifier.weight(1f))
            // The colour 0xCCFFFFFF is white at about 80% opacity.
            Text(protocol, color = Color(0xCCFFFFFF), fontSize = 15.sp, modifier = Modifier.padding(end = 18.dp))
        }
    }
}
