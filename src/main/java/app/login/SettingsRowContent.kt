/*
 * Returns composable content lambdas for an apply button label and two option rows, use VPN and
 * bypass VPN, each built from a MutableState captured when the lambda is made, so reading its
 * value inside makes the content recompose when the state changes.
 */
package app.login

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.resources.Res
import app.resources.settings_split_apply
import app.resources.settings_split_bypass_vpn
import app.resources.settings_split_not_use_subtitle
import app.resources.settings_split_use_subtitle
import app.resources.settings_split_use_vpn
import app.ui.ColorPalette
import app.ui2.SettingsRow
import app.proxy.ui.VpnMode
import org.jetbrains.compose.resources.stringResource

/**
 * The label is white while selectedState is true and palette6 otherwise; palette6 goes through
 * toULong because Color's raw constructor takes a ULong value.
 */
internal fun TextButtonContent(selectedState: MutableState<Boolean>): @Composable RowScope.() -> Unit = {
    Text(
        stringResource(Res.string.settings_split_apply),
        color = if (selectedState.value) Color.White else Color(ColorPalette.palette6.toULong()),
        fontSize = 16.sp,
    )
}

/**
 * Marked selected only when the state holds VpnMode.UseVpn; BypassVpnRow mirrors this for
 * BypassVpn, so at most one row is selected.
 */
internal fun UseVpnRow(selectedState: MutableState<VpnMode>): @Composable ColumnScope.() -> Unit = {
    SettingsRow.Content(
        null,
        title = stringResource(Res.string.settings_split_use_vpn),
        description = stringResource(Res.string.settings_split_use_subtitle),
        selected = selectedState.value == VpnMode.UseVpn
    )
}

internal fun BypassVpnRow(selectedState: MutableState<VpnMode>): @Composable ColumnScope.() -> Unit = {
    SettingsRow.Content(
        null,
        title = stringResource(Res.string.settings_split_bypass_vpn),
        description = stringResource(Res.string.settings_split_not_use_subtitle),
        selected = selectedState.value == VpnMode.BypassVpn
    )
}
