package app.ui.screen

/** State of the main screen's network check. */
enum class NetworkCheckState {
    Unknown,
    InProgress,
    Success,
    Error,
}
