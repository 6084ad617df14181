package app.resources

import org.jetbrains.compose.resources.StringResource

// Accessors of the settings, language, about-us and onboarding screens' strings, named by key as
// the generated accessors are.

val Res.string.settings_language: StringResource
    get() = LazyRegistry.lazyValue180.value as StringResource

val Res.string.settings_english: StringResource
    get() = LazyRegistry.lazyValue178.value as StringResource

val Res.string.settings_russian: StringResource
    get() = LazyRegistry.lazyValue190.value as StringResource

val Res.string.settings_about_us: StringResource
    get() = LazyRegistry.lazyValue173.value as StringResource

val Res.string.about_us_faq: StringResource
    get() = LazyRegistry.lazyValue01.value as StringResource

val Res.string.about_us_privacy_policy: StringResource
    get() = LazyRegistry.lazyValue02.value as StringResource

val Res.string.about_us_terms_of_Service: StringResource
    get() = LazyRegistry.lazyValue03.value as StringResource

val Res.string.web_view_faq_payment: StringResource
    get() = LazyRegistry.lazyValue205.value as StringResource

val Res.string.web_view_privacy: StringResource
    get() = LazyRegistry.lazyValue206.value as StringResource

val Res.string.web_view_terms: StringResource
    get() = LazyRegistry.lazyValue207.value as StringResource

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

val Res.string.registration_sign_in: StringResource
    get() = LazyRegistry.lazyValue162.value as StringResource

val Res.string.registration_sign_up: StringResource
    get() = LazyRegistry.lazyValue163.value as StringResource
