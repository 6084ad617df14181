package app.resources

import org.jetbrains.compose.resources.StringResource

// The accessors of the delete-account screen.

/** The screen's title and its done banner, string delete_account_title. */
val Res.string.delete_account_title: StringResource
    get() = LazyRegistry.lazyValue59.value as StringResource

/** The final confirmation before the account is deleted, string delete_account_confirm_message. */
val Res.string.log_out_title: StringResource
    get() = LazyRegistry.lazyValue54.value as StringResource

/** The explanation above the reason field, string delete_account_description. */
val Res.string.deleteAccountText: StringResource
    get() = LazyRegistry.lazyValue55.value as StringResource

/** The reason field's placeholder, string delete_account_prompt. */
val Res.string.deleteAccountPrompt: StringResource
    get() = LazyRegistry.lazyValue57.value as StringResource

/** The delete button, string delete_account_action. */
val Res.string.deleteAccountAction: StringResource
    get() = LazyRegistry.lazyValue51.value as StringResource

/** The confirmation's dismiss button, string delete_account_alert_no. */
val Res.string.textButtonLabel: StringResource
    get() = LazyRegistry.lazyValue52.value as StringResource

/** The confirmation's confirm button, string delete_account_alert_yes. */
val Res.string.textButtonLabelAlt: StringResource
    get() = LazyRegistry.lazyValue53.value as StringResource
