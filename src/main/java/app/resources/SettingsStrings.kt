/*
 * Maps each string key of these screens to a StringResource held in LazyRegistry. Each getter
 * reads a lazy's value, so the resource is built on the first read and the same object is returned
 * afterwards. The `as StringResource` cast throws ClassCastException if a lazy holds another type.
 * The lazyValue numbers rise with the keys' alphabetical order, e.g. settings_english 178,
 * settings_label 179, settings_language 180.
 */
package app.resources

import org.jetbrains.compose.resources.StringResource

// Accessors of the settings, language, about-us and onboarding screens' strings, named by key as
// the generated accessors are.

val Res.string.settings_language: StringResource
    get() = LazyRegistry.lazyValue180.value as StringResource

val Res.string.settings_english: StringResource
    get() = LazyRegistry.lazyValue178.value as StringResource

/**
 * Index 190 comes right after settings_renew 189 in key order, not next to settings_english.
 */
val Res.string.settings_russian: StringResource
    get() = LazyRegistry.lazyValue190.value as StringResource

/**
 * At 173 it is the first settings_ key, ahead of settings_activate 174.
 */
val Res.string.settings_about_us: StringResource
    get() = LazyRegistry.lazyValue173.value as StringResource

/**
 * The about_us_ keys use the two-digit indexes 01 to 03, the lowest in the order.
 */
val Res.string.about_us_faq: StringResource
    get() = LazyRegistry.lazyValue01.value as StringResource

val Res.string.about_us_privacy_policy: StringResource
    get() = LazyRegistry.lazyValue02.value as StringResource

val Res.string.about_us_terms_of_Service: StringResource
    get() = LazyRegistry.lazyValue03.value as StringResource

/**
 * The web_view_ keys sit at the end of the order: contact_us 204, faq_payment 205, privacy 206,
 * terms 207, website 208.
 */
val Res.string.web_view_faq_payment: StringResource
    get() = LazyRegistry.lazyValue205.value as StringResource

val Res.string.web_view_privacy: StringResource
    get() = LazyRegistry.lazyValue206.value as StringResource

val Res.string.web_view_terms: StringResource
    get() = LazyRegistry.lazyValue207.value as StringResource

/**
 * Within each onboarding pair the _text key comes before the _title key: first_text is 84 and
 * first_title is 85.
 */
val Res.string.onboarding_first_title: StringResource
    get() = LazyRegistry.lazyValue85.value as StringResource

val Res.string.onboarding_first_text: StringResource
    get() = LazyRegistry.lazyValue84.value as StringResource

val Res.string.onboarding_second_title: StringResource
    get() = LazyRegistry.lazyValue87.value as StringResource

val Res.string.onboarding_second_text: StringResource
    get() = LazyRegistry.lazyValue86.value as StringResource

val Res.string.onboarding_third_title: StringResource
    get() = LazyRegistry.lazyValue89.value as StringResource

val Res.string.onboarding_third_text: StringResource
    get() = LazyRegistry.lazyValue88.value as StringResource

/**
 * Reads the named, already typed field buttonLabel, so no cast is needed, unlike
 * registration_sign_up's lazyValue163.
 */
val Res.string.registration_sign_in: StringResource
    get() = LazyRegistry.buttonLabel.value

val Res.string.registration_sign_up: StringResource
    get() = LazyRegistry.lazyValue163.value as StringResource

val Res.string.settings_label: StringResource
    get() = LazyRegistry.lazyValue179.value as StringResource

val Res.string.settings_my_account: StringResource
    get() = LazyRegistry.lazyValue181.value as StringResource

val Res.string.settings_premium: StringResource
    get() = LazyRegistry.lazyValue184.value as StringResource

/**
 * The premium variants follow settings_premium 184: expired 185, trial 186, until 187.
 */
val Res.string.settings_premium_expired: StringResource
    get() = LazyRegistry.lazyValue185.value as StringResource

val Res.string.settings_premium_trial: StringResource
    get() = LazyRegistry.lazyValue186.value as StringResource

val Res.string.settings_premium_until: StringResource
    get() = LazyRegistry.lazyValue187.value as StringResource

val Res.string.settings_activate: StringResource
    get() = LazyRegistry.lazyValue174.value as StringResource

val Res.string.settings_activate_to_secure: StringResource
    get() = LazyRegistry.lazyValue175.value as StringResource

val Res.string.settings_renew: StringResource
    get() = LazyRegistry.lazyValue189.value as StringResource

val Res.string.settings_not_authorized: StringResource
    get() = LazyRegistry.lazyValue182.value as StringResource

val Res.string.settings_sign_in: StringResource
    get() = LazyRegistry.lazyValue191.value as StringResource

val Res.string.settings_sign_in_text: StringResource
    get() = LazyRegistry.lazyValue192.value as StringResource

val Res.string.settings_split_apps: StringResource
    get() = LazyRegistry.lazyValue194.value as StringResource

val Res.string.settings_our_website: StringResource
    get() = LazyRegistry.lazyValue183.value as StringResource

val Res.string.settings_contact_us: StringResource
    get() = LazyRegistry.lazyValue176.value as StringResource

val Res.string.settings_rate_app: StringResource
    get() = LazyRegistry.lazyValue188.value as StringResource

/**
 * Reads lazyValue177, as Res.string.settingsDebug does, so both accessors return the same resource
 * object.
 */
val Res.string.settings_debug: StringResource
    get() = LazyRegistry.lazyValue177.value as StringResource

/**
 * Reads lazyValue208, as Res.string.webViewWebsite does, so both names yield one object.
 */
val Res.string.web_view_website: StringResource
    get() = LazyRegistry.lazyValue208.value as StringResource

val Res.string.web_view_contact_us: StringResource
    get() = LazyRegistry.lazyValue204.value as StringResource

/**
 * The split keys run from 193 to 203: apply 193, apps 194, bypass_vpn 195, then mode 197 onward.
 */
val Res.string.settings_split_bypass_vpn: StringResource
    get() = LazyRegistry.lazyValue195.value as StringResource

/**
 * Reads the typed field dialogText instead of a numbered lazy, so there is no cast.
 */
val Res.string.settings_split_configuration_changed: StringResource
    get() = LazyRegistry.dialogText.value

val Res.string.settings_split_mode: StringResource
    get() = LazyRegistry.lazyValue197.value as StringResource

val Res.string.settings_split_not_use: StringResource
    get() = LazyRegistry.lazyValue198.value as StringResource

val Res.string.settings_split_not_use_subtitle: StringResource
    get() = LazyRegistry.lazyValue199.value as StringResource

val Res.string.settings_split_select_mode: StringResource
    get() = LazyRegistry.lazyValue200.value as StringResource

val Res.string.settings_split_use: StringResource
    get() = LazyRegistry.lazyValue201.value as StringResource

val Res.string.settings_split_use_subtitle: StringResource
    get() = LazyRegistry.lazyValue202.value as StringResource

val Res.string.settings_split_use_vpn: StringResource
    get() = LazyRegistry.lazyValue203.value as StringResource

/**
 * Although it is listed last here, apply at 193 is the lowest index of the split keys.
 */
val Res.string.settings_split_apply: StringResource
    get() = LazyRegistry.lazyValue193.value as StringResource
