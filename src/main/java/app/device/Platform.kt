package app.device

import kotlinx.serialization.Serializable

/** The operating system the app is built for; this build runs on Android only. */
@Serializable
enum class Platform { Android }

/**
 * This always returns Android, since Platform has no other entry.
 */
fun getPlatform(): Platform = Platform.Android
