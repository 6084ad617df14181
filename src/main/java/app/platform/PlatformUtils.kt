package app.platform

import app.device.Platform
import app.ui2.AppInfo

/** The platform the app runs on. */
fun currentPlatform(): Platform = AppInfo.platform()

/**
 * A platform whose screens put the bars 47 below the top edge (under a notch); Android bars sit
 * under the status bar already.
 */
fun isCompact(platform: Platform): Boolean = platform != Platform.Android
