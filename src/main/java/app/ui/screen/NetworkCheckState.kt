package app.ui.screen

/**
 * State of the main screen's network check. The order is the one ConnectedBadge's texts follow by
 * ordinal: Unknown and Success show the plain status text, InProgress and Error their own.
 */
enum class NetworkCheckState {
    Unknown,
    InProgress,
    Error,
    Success,
}
