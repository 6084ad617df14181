package app.ui.screen

/**
 * State of the main screen's network check. The order is the one the connected badge's texts
 * (ScreenContentLambda2 kind 0) follow by ordinal: Unknown and Success show the plain status text,
 * InProgress and Error their own.
 */
enum class NetworkCheckState {
    /**
     * Reordering these changes the badge's texts, which follow the ordinal.
     */
    Unknown,
    InProgress,
    Error,
    Success,
}
