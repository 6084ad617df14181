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

// Moved out of SettingsRowContent.kt (left out): the forgot-password link's label, string
// authorization_forgot_password.

/**
 * The label switches to the selected text colour while the state is true.
 */
internal fun TextButtonContent(selectedState: State<Boolean>): @Composable RowScope.() -> Unit = {
    Text(
        stringResource(LazyRegistry.lazyValue14.value as StringResource),
        color = if (selectedState.value) AppColors.listItemTextSelected else AppColors.listItemText,
        fontSize = 16.sp,
    )
}
