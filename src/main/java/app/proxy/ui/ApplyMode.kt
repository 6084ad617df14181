/*
 * Action value carrying a chosen VpnMode; data class equality compares that mode.
 */
package app.proxy.ui

data class ApplyMode(val mode: VpnMode) : AppAction
