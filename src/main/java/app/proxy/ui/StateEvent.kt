package app.proxy.ui

/**
 * The split-apps view model's effect: the running VPN still uses the old selection or mode
 * (MessageCollector kind 1 shows it as a dialog).
 */
enum class StateEvent {
    /**
     * The only value, so the effect carries no data beyond its arrival.
     */
    Default,
}
