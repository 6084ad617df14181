package app.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.sp
import app.resources.LazyRegistry
import app.theme.AppColors
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

// The forgot-password link's label, string authorization_forgot_password: the login form's use of
// SettingsRowContent's TextButtonContent, which the split-apps screen builds with its own text.

/**
 * The label switches to the selected text colour while the state is true.
 */
internal fun ForgotPasswordContent(selectedState: State<Boolean>): @Composable RowScope.() -> Unit = {
    Text(
        stringResource(LazyRegistry.lazyValue14.value as StringResource),
        color = if (selectedState.value) AppColors.listItemTextSelected else AppColors.listItemText,
        fontSize = 16.sp,
    )
}
