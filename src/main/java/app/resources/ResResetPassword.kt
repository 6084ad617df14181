package app.resources

import org.jetbrains.compose.resources.StringResource

// The accessors of the reset-password screen.

/** The screen's title, string reset_password_title. */
val Res.string.reset_password: StringResource
    get() = LazyRegistry.lazyValue170.value as StringResource

/** The explanation above the e-mail field, string reset_password_text. */
val Res.string.reset_password_message: StringResource
    get() = LazyRegistry.lazyValue168.value as StringResource

/** The e-mail field's placeholder, string auth_enter_your_email. */
val Res.string.email_placeholder: StringResource
    get() = LazyRegistry.emptyEmailMessage.value

/** The submit button, string reset_password_reset_password. */
val Res.string.reset_password_button: StringResource
    get() = LazyRegistry.lazyValue167.value as StringResource

/** The sent-mail alert's title, string reset_password_title_alert. */
val Res.string.reset_password_title_alert: StringResource
    get() = LazyRegistry.lazyValue171.value as StringResource

/** The sent-mail alert's text, string reset_password_text_alert. */
val Res.string.reset_password_text_alert: StringResource
    get() = LazyRegistry.lazyValue169.value as StringResource

/** The sent-mail alert's button, string reset_password_ok. */
val Res.string.reset_password_ok: StringResource
    get() = LazyRegistry.lazyValue166.value as StringResource
