package app.resources

import org.jetbrains.compose.resources.StringResource

// The paywall's string accessors, under the names its composables use.

/** A feature line of the paywall, string paywall_onboarding_first. */
val Res.string.paywall_feature_1: StringResource
    get() = LazyRegistry.lazyValue95.value as StringResource

/** A feature line of the paywall, string paywall_onboarding_second. */
val Res.string.paywall_feature_2: StringResource
    get() = LazyRegistry.lazyValue96.value as StringResource

/** A feature line of the paywall, string paywall_onboarding_third. */
val Res.string.paywall_feature_3: StringResource
    get() = LazyRegistry.lazyValue97.value as StringResource

/** The terms under the products, string paywall_terms. */
val Res.string.paywall_terms: StringResource
    get() = LazyRegistry.lazyValue103.value as StringResource

/** The terms under a product with a trial (its length twice), string paywall_disclaimer_trial. */
val Res.string.paywall_trial_terms: StringResource
    get() = LazyRegistry.lazyValue93.value as StringResource

/** The badge of the recommended product, string paywall_plan_recommended. */
val Res.string.planRecommended: StringResource
    get() = LazyRegistry.lazyValue98.value as StringResource

/** The line under the granted trial's length, string paywall_trial_offer_description. */
val Res.string.trialOfferDescription: StringResource
    get() = LazyRegistry.lazyValue104.value as StringResource

/** The price side of the granted trial's card, string paywall_trial_offer_price. */
val Res.string.trialOfferPrice: StringResource
    get() = LazyRegistry.lazyValue105.value as StringResource

/** The pay button's label, string paywall_continue. */
val Res.string.subscribe: StringResource
    get() = LazyRegistry.lazyValue90.value as StringResource

/** The pay button's label for a product with a trial, string paywall_continue_trial. */
val Res.string.start_free_trial: StringResource
    get() = LazyRegistry.lazyValue91.value as StringResource

/** The website, string web_view_website. */
val Res.string.webViewWebsite: StringResource
    get() = LazyRegistry.lazyValue208.value as StringResource
