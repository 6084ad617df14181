package app.proxy.ui

/** Events of the split-apps screen. */
sealed interface AppAction

/** Loads the installed apps and the stored selection. */
object DeleteAccountAction : AppAction

/** Opens the mode sheet. */
object AccountActionContinuation : AppAction

/** Shows or hides the search field. */
object AccountUiState : AppAction

/** Closes the mode sheet. */
object PromocodeTextEvent : AppAction
