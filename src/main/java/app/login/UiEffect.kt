package app.login

/** One-shot effects of the sign-in screen. */
sealed interface UiEffect

/** Signed in: the screen closes. */
object SuspendResult : UiEffect
