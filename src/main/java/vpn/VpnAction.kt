package vpn

/** What the screens ask of the tunnel; RootActivity handles each by its ordinal. */
enum class VpnAction { Connect, Disconnect }
