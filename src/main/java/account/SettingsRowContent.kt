/*
 * Composables for the settings screen: a logout button label driven by the SettingsState loading
 * flag, and a row showing a title, the current connection mode and a trailing image.
 */
package account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import b0.j
import icons.rowTrailingIcon
import l1.y_2
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import q2.w_2
import resources.Res
import resources.connection_mode_default
import resources.connection_mode_title
import resources.connection_mode_vpn
import resources.logout_button
import resources.logout_button_loading
import theme.AppColors
import vpn.ConnectionMode
import vpn.ConnectionState

/** 按钮文字：按加载状态显示不同文案 */
@Composable
internal fun LogoutButtonText(
    modifier: Modifier,
    uiState: State<SettingsState>,
) {
    // Reading uiState.value during composition makes the label recompose when isLoading changes,
    // and true is the value AccountViewModel sets on LogOutEvent.
    val text = if (uiState.value.isLoading) {
        stringResource(Res.string.logout_button_loading)
    } else {
        stringResource(Res.string.logout_button)
    }
    Text(
        text = text,
        modifier = modifier,
        color = y_2.b,
        fontSize = 14.sp,
        fontWeight = w_2.i,
        textAlign = TextAlign.Center,
    )
}

/**
 * 设置行：左侧标题，右侧当前连接方式与箭头图标
 */
@Composable
internal fun SettingsRowContent(
    modifier: Modifier,
    uiState: State<ConnectionState>,
) {
    // The row always fills the width, and the caller's modifier is applied only to the trailing
    // image.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = j.g,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the space left over, which pushes the mode text and image
        // to the end.
        MaterialText(
            text = stringResource(Res.string.connection_mode_title),
            modifier = Modifier.weight(1f),
            color = y_2.d,
            fontSize = 15.sp,
            textAlign = TextAlign.Start,
        )
        // Only ConnectionMode.UseVpn shows the VPN label, and every other mode shows the default
        // label.
        val modeText = if (uiState.value.mode == ConnectionMode.UseVpn) {
            stringResource(Res.string.connection_mode_vpn)
        } else {
            stringResource(Res.string.connection_mode_default)
        }
        MaterialText(
            text = modeText,
            modifier = Modifier.padding(end = 4.dp),
            color = AppColors.secondaryText,
            fontSize = 15.sp,
        )
        // size(20.dp) comes after the caller's modifier, so a size the caller already set takes
        // precedence.
        Image(
            painter = painterResource(rowTrailingIcon()),
            contentDescription = null,
            modifier = modifier.size(20.dp),
        )
    }
}
