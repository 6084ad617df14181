package app.session

/** Events of the confirm-email screen. */
sealed interface LoginAction

/** Restarts the resend countdown if a code went out less than a minute ago. */
object AccountState : LoginAction

/** Sends a new code to the profile's email. */
object ErrorItem : LoginAction
