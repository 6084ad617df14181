package app.resources

import app.ui4.UrlUtils
import org.jetbrains.compose.resources.StringResource

/** The generated resource accessors: `Res.string.<name>`, each read from its lazy in [LazyRegistry]. */
object Res {
    /** The URI of a file of the resources ("files/planet.webm"). */
    fun getUri(path: String): String = UrlUtils.normalize(path)

    /**
     * Empty receiver. Every Res.string.<name> is an extension property on this object, spread over
     * several files in this package. Adding a string means adding an extension here, and two
     * extensions with the same name in the package clash.
     */
    object string

    /**
     * The Res.drawable.<name> extensions hang off this receiver in the same way.
     */
    object drawable
}

/** The delete-account input's error text, string delete_account_error. */
val Res.string.deleteAccountInputError: StringResource
    get() = LazyRegistry.lazyValue56.value as StringResource

/** The paywall's price per month, string paywall_price_month. */
val Res.string.priceMonthly: StringResource
    get() = LazyRegistry.lazyValue101.value as StringResource

/** The paywall's price per week, string paywall_price_week. */
val Res.string.priceWeekly: StringResource
    get() = LazyRegistry.lazyValue102.value as StringResource

/** The paywall's price of a period counted in days, string paywall_price_day. */
val Res.string.priceTotal: StringResource
    get() = LazyRegistry.lazyValue100.value as StringResource

/** The words after a trial offer's length, string paywall_trial_offer_title. */
val Res.string.trialSuffix: StringResource
    get() = LazyRegistry.lazyValue106.value as StringResource

/** The reset-password email's error text, string auth_invalid_email_format. */
val Res.string.error_invalid_email: StringResource
    get() = LazyRegistry.invalidEmailMessage.value

/** The rating text's too-long error, string rate_app_error_input. */
val Res.string.errorLength: StringResource
    get() = LazyRegistry.lazyValue114.value as StringResource

/** The main screen's network check text, string main_connection_status. */
val Res.string.network_check_status: StringResource
    get() = LazyRegistry.lazyValue72.value as StringResource

/** The network check's text while it runs, string main_connection_status_progress. */
val Res.string.network_check_status_alt: StringResource
    get() = LazyRegistry.lazyValue74.value as StringResource

/** The network check's text after it failed, string main_connection_status_error. */
val Res.string.network_check_status_extra: StringResource
    get() = LazyRegistry.lazyValue73.value as StringResource
