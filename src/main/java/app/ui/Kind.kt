package app.ui

/**
 * Where ButtonComponents.TopBar puts its buttons: BACK at the start, CLOSE at the end (both call
 * onBack), DESKTOP both ends.
 */
enum class Kind { BACK, CLOSE, DESKTOP }
