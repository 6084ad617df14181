package app.ui.screen

/** One-shot effects of the main screen, handled by `YourUiEventHandler` kind 0. */
sealed interface MainEffect

/**
 * Effects are objects and carry no data; each is only its type.
 */
object NavigateToOnboarding : MainEffect

object ShowDialog : MainEffect

object NavigateToRateApp : MainEffect
