package app.paywall

/**
 * Field edits carry the whole new text, not a change. Submitting carries nothing.
 */
sealed interface PaywallEvent

/** The entered code is submitted. */
object NoOpEvent : PaywallEvent

/** The code field changed to [text]. */
data class ActionEvent(val text: String) : PaywallEvent
