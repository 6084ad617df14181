/*
 * Holds one app's icon bitmap, display name and package name for a list entry.
 */
package app.proxy.ui

import androidx.compose.ui.graphics.ImageBitmap

data class AppModel(val image: ImageBitmap, val name: String, val packageName: String)
