package app.resources

import org.jetbrains.compose.resources.StringResource

/** The debug panel's title, string settings_debug. */
val Res.string.settingsDebug: StringResource
    get() = LazyRegistry.lazyValue177.value as StringResource
