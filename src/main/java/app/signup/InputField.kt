package app.signup

/** Events of the sign-up screen, handled by [SignUpViewModel]. */
sealed interface InputField

/** The sign-up-with-Google button. */
internal object ClickAction : InputField

/** The skip button. */
internal object InfoIntent : InputField

/** The sign-in button. */
internal object CallbackLambda : InputField

/** The e-mail field gained focus. */
internal object ClickHandler : InputField

/** The password field gained focus. */
internal object Layer : InputField

/** The repeat-password field gained focus. */
internal object ComposeView2 : InputField

/** The terms link. */
internal object DismissCallback : InputField

/** The privacy-policy link. */
internal object Kind : InputField
