package app.vpn.ui

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.resources.Res
import app.resources.reset_password
import org.jetbrains.compose.resources.stringResource

/** What ModifierContent draws: the reset-password content's header or the line under it. */
internal enum class ModifierContentKind { CONTENT_HEADER, HEADER_LINE }

/** The reset-password content's header: the screen's title, as its top bar shows it. */
@Composable
internal fun ContentHeader(modifier: Modifier) {
    // The same string, colour and 18sp size as AuthScreen's top-bar title.
    Text(stringResource(Res.string.reset_password), modifier, color = Color.White, fontSize = 18.sp)
}

/** The header line under the reset-password content's header. */
@Composable
internal fun ModifierScope(modifier: Modifier) {
    // Spans the full width unless the modifier limits it.
    HorizontalDivider(modifier)
}
