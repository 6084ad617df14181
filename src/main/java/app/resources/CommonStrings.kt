package app.resources

import org.jetbrains.compose.resources.StringResource

/** A dialog's confirming button, string common_ok. */
val Res.string.commonOk: StringResource
    get() = LazyRegistry.lazyValue25.value as StringResource

/** An error dialog's title, string common_error_title. */
val Res.string.commonErrorTitle: StringResource
    get() = LazyRegistry.lazyValue22.value as StringResource
