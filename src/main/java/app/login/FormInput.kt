package app.login

/** What the sign-in screen sends to LoginViewModel. */
sealed interface FormInput

/** The email field is being filled. */
object AccountEvent : FormInput

/** The password field is being filled. */
object AccountUiState : FormInput

/** "Forgot password" was clicked. */
object LoadingEvent : FormInput

/** The login button was clicked. */
object DeleteAccountAction : FormInput

/** The sign-up link was clicked. */
object PromocodeTextEvent : FormInput

/** The screen was left without signing in. */
object DeleteAccountEvent : FormInput

/** "Sign in with Google" was clicked. */
object AccountActionContinuation : FormInput
