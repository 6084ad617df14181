package vpn

/**
 * The tunnel's state as the VPN service reports it; the service sends the ordinal.
 */
enum class VpnStatus { Disconnected, Connecting, Connected, Disconnecting }
