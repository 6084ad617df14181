package app.login

import androidx.compose.runtime.Composable
import b0.c1_2
import b0.s_2
import k0.b
import k1.A
import app.resources.LazyRegistry
import app.ui.ColorPalette
import app.compose.material.y0_2
import app.ui2.SettingsRow
import app.ui2.W
import app.proxy.ui.VpnMode

/**
 * The row is marked selected only when the current mode is UseVpn.
 */
internal fun UseVpnRow(selectedState: y0_2<VpnMode>): @Composable s_2.() -> Unit = {
    SettingsRow.Content(
        null,
        title = W(LazyRegistry.useVpnTitle.value),
        description = W(LazyRegistry.useVpnDescription.value),
        selected = selectedState.value == VpnMode.UseVpn
    )
}

/**
 * The row is marked selected only when the current mode is BypassVpn.
 */
internal fun BypassVpnRow(selectedState: y0_2<VpnMode>): @Composable s_2.() -> Unit = {
    SettingsRow.Content(
        null,
        title = W(LazyRegistry.bypassVpnTitle.value),
        description = W(LazyRegistry.bypassVpnDescription.value),
        selected = selectedState.value == VpnMode.BypassVpn
    )
}
