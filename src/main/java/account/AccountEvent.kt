package account

/** What the account screen sends to its view model, and the one-shot answers it gets back. */
interface AccountEvent

/** The log-out button was clicked. */
object LogOutEvent : AccountEvent

/** The delete-account row was clicked. */
object DeleteAccountEvent : AccountEvent

/** The change-password row was clicked. */
object AccountHolder : AccountEvent

/** A message for the screen to show. */
data class AccountMessage(val message: String) : AccountEvent

/** The account screen is done and closes. */
object AccountDismissed : AccountEvent
