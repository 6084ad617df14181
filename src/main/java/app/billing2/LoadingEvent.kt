package app.billing2

/** One-shot effects of the paywall ([ShowError] is the other). */
sealed interface LoadingEvent

/** The purchase is confirmed; the screen goes back. */
data object Ready : LoadingEvent
