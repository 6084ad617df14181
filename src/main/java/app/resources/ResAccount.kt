package app.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

// The accessors of the account and confirm-email screens.

/** The account screen's e-mail row title, string my_account_email. */
val Res.string.infoRowTitle: StringResource
    get() = LazyRegistry.lazyValue77.value as StringResource

/** The account screen's password row title, string my_account_password. */
val Res.string.toggleRowTitle: StringResource
    get() = LazyRegistry.lazyValue80.value as StringResource

/** The password row's hidden value, string my_account_starts. */
val Res.string.toggleRowSubtitle: StringResource
    get() = LazyRegistry.lazyValue81.value as StringResource

/** The password row's change link, string my_account_change. */
val Res.string.manage: StringResource
    get() = LazyRegistry.lazyValue75.value as StringResource

/** The account screen's log-out button, string my_account_log_out. */
val Res.string.actionButtonLabel: StringResource
    get() = LazyRegistry.lazyValue79.value as StringResource

/** The account screen's delete action, string my_account_delete_account. */
val Res.string.deleteAccountLabel: StringResource
    get() = LazyRegistry.lazyValue76.value as StringResource

/** The account screen's prompt to confirm the e-mail, string main_confirm_email_action. */
val Res.string.confirmEmailAction: StringResource
    get() = LazyRegistry.lazyValue70.value as StringResource

/** The account screen's title, string my_account_header. */
val Res.string.accountHeader: StringResource
    get() = LazyRegistry.lazyValue78.value as StringResource

/** The account screen's e-mail row icon, drawable icon_mail. */
val Res.drawable.infoRowIcon: DrawableResource
    get() = DrawableItemSupplier(26).invoke() as DrawableResource

/** The account screen's password row icon, drawable icon_password. */
val Res.drawable.toggleRowIcon: DrawableResource
    get() = DrawableResourceFactory(0).invoke() as DrawableResource
