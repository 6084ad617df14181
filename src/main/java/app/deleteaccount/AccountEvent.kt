package app.deleteaccount

/** One-shot effects of the delete-account screen. */
sealed interface AccountEvent

/** The account was deleted. */
object DeleteAccountEvent : AccountEvent

/** The reason is long enough: the screen asks for the final confirmation. */
internal object LogOutEvent : AccountEvent
