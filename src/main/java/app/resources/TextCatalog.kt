package app.resources

import org.jetbrains.compose.resources.StringResource

/** The rate dialog's texts. */
object TextCatalog {
    /** String rate_app_dialog_title. */
    val feedbackHeader: StringResource get() = LazyRegistry.lazyValue113.value as StringResource

    /** String rate_app_dialog_rate_us. */
    val feedbackFooter: StringResource get() = LazyRegistry.lazyValue109.value as StringResource

    /** String rate_app_dialog_skip_forever. */
    val feedbackHint: StringResource get() = LazyRegistry.lazyValue111.value as StringResource
}
