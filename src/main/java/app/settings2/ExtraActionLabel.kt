/*
 * Draws the account screen's confirm-e-mail button label as white 14 sp text from a compose
 * resource string, using the caller's modifier.
 */
package app.settings2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import account.SettingsState
import app.resources.Res
import app.resources.confirmEmailAction
import org.jetbrains.compose.resources.stringResource

/** The account screen's red button label: confirm the e-mail. */
@Composable
internal fun ExtraActionLabel(modifier: Modifier, uiState: State<SettingsState>) {
    Text(text = stringResource(Res.string.confirmEmailAction), modifier = modifier, color = Color.White, fontSize = 14.sp)
}
