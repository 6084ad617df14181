package app.resources

import org.jetbrains.compose.resources.StringResource

// The rating screen's string accessors.

/** The rating screen's title, string rate_app_title. */
val Res.string.rateTitle: StringResource
    get() = LazyRegistry.lazyValue124.value as StringResource

/** The speed rating's label, string rate_app_speed. */
val Res.string.rateSpeed: StringResource
    get() = LazyRegistry.lazyValue121.value as StringResource

/** The stability rating's label, string rate_app_stability. */
val Res.string.rateStability: StringResource
    get() = LazyRegistry.lazyValue122.value as StringResource

/** The usability rating's label, string rate_app_usability. */
val Res.string.rateUsability: StringResource
    get() = LazyRegistry.lazyValue125.value as StringResource

/** The text's label, string rate_app_label. */
val Res.string.rateLabel: StringResource
    get() = LazyRegistry.lazyValue118.value as StringResource

/** The text field's placeholder, string rate_app_placeholder. */
val Res.string.ratePlaceholder: StringResource
    get() = LazyRegistry.lazyValue119.value as StringResource

/** The send button, string rate_app_send. */
val Res.string.rateSend: StringResource
    get() = LazyRegistry.lazyValue120.value as StringResource
