package app.resources

import org.jetbrains.compose.resources.StringResource

// The referral screens' string accessors.

/** The referral-code screen's title, string referral_code_sub_title. */
val Res.string.referralCodeSubTitle: StringResource
    get() = LazyRegistry.lazyValue132.value as StringResource

/** The referral-code screen's submit button, string referral_code_sub_action. */
val Res.string.referralCodeSubAction: StringResource
    get() = LazyRegistry.lazyValue131.value as StringResource

/** The referral screen's title, string referral_title. */
val Res.string.referralTitle: StringResource
    get() = LazyRegistry.lazyValue146.value as StringResource

/** The referral code's label, string referral_code. */
val Res.string.referralCodeLabel: StringResource
    get() = LazyRegistry.lazyValue127.value as StringResource

/** The note that the code was copied, string referral_code_copy_clipboard. */
val Res.string.referralCodeCopy: StringResource
    get() = LazyRegistry.lazyValue128.value as StringResource

/** The share button, string referral_code_share. */
val Res.string.referralCodeShare: StringResource
    get() = LazyRegistry.lazyValue130.value as StringResource

/** The programme's terms, shown as its info, string referral_code_disclaimer. */
val Res.string.referralCodeDisclaimer: StringResource
    get() = LazyRegistry.lazyValue129.value as StringResource

/** The programme info's title, string referral_details_title. */
val Res.string.referralDetailsTitle: StringResource
    get() = LazyRegistry.lazyValue136.value as StringResource

/** The programme info's closing button, string referral_details_action. */
val Res.string.referralDetailsAction: StringResource
    get() = LazyRegistry.lazyValue134.value as StringResource

/** The points balance's label, string referral_balances_promocodes. */
val Res.string.referralBalance: StringResource
    get() = LazyRegistry.lazyValue126.value as StringResource

/** The promo codes' heading, string referral_promocode_title. */
val Res.string.referralPromocodeTitle: StringResource
    get() = LazyRegistry.lazyValue144.value as StringResource

/** The purchase explanation, string referral_promocode_disclaimer. */
val Res.string.referralPromocodeDisclaimer: StringResource
    get() = LazyRegistry.lazyValue142.value as StringResource

/** A promo code's buy button, string referral_promocode_receive. */
val Res.string.referralPromocodeReceive: StringResource
    get() = LazyRegistry.lazyValue143.value as StringResource

/** The purchase confirmation's title, string referral_promocode_buy_title. */
val Res.string.referralBuyTitle: StringResource
    get() = LazyRegistry.lazyValue141.value as StringResource

/** The purchase confirmation's text, string referral_promocode_buy_disclaimer. */
val Res.string.referralBuyDisclaimer: StringResource
    get() = LazyRegistry.lazyValue138.value as StringResource

/** The purchase confirmation's button, string referral_promocode_buy_action. */
val Res.string.referralBuyAction: StringResource
    get() = LazyRegistry.lazyValue137.value as StringResource

/** The label before the referral link, string referral_share_link_description. */
val Res.string.referralShareLink: StringResource
    get() = LazyRegistry.lazyValue145.value as StringResource
