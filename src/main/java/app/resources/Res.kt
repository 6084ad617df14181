package app.resources

import org.jetbrains.compose.resources.StringResource

/** The generated resource accessors: `Res.string.<name>`, each read from its lazy in [LazyRegistry]. */
object Res {
    object string
}

/** The delete-account input's error text, string delete_account_error. */
val Res.string.deleteAccountInputError: StringResource
    get() = LazyRegistry.lazyValue56.value as StringResource

/** The reset-password email's error text, string auth_invalid_email_format. */
val Res.string.error_invalid_email: StringResource
    get() = LazyRegistry.invalidEmailMessage.value

/** The rating text's too-long error, string rate_app_error_input. */
val Res.string.errorLength: StringResource
    get() = LazyRegistry.lazyValue114.value as StringResource
