/*
 * Shows the reset-password explanatory message as secondary-colored text.
 */
package app.vpn.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.resources.Res
import app.resources.reset_password_message
import app.theme.AppColors
import org.jetbrains.compose.resources.stringResource

/**
 * Takes no parameters; the text comes from string resources.
 */
@Composable
internal fun ResetPasswordContent() {
    Text(
        text = stringResource(Res.string.reset_password_message),
        color = AppColors.textSecondary,
    )
}
