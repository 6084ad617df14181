package app.resources

import org.jetbrains.compose.resources.StringResource

// The referral screens' string accessors.

/** The referral-code screen's title, string referral_code_sub_title. */
val Res.string.referralCodeSubTitle: StringResource
    get() = LazyRegistry.lazyValue132.value as StringResource

/** The referral-code screen's submit button, string referral_code_sub_action. */
val Res.string.referralCodeSubAction: StringResource
    get() = LazyRegistry.lazyValue131.value as StringResource
