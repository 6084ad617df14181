package app.proxy.ui

/** Whether the selected apps go through the VPN (the others bypass it) or bypass it. */
enum class VpnMode { UseVpn, BypassVpn }
