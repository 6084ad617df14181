package app.proxy.ui

import graphics.ImageRef

/**
 * One installed app; packageName is the key stored in the per-app proxy selection.
 */
data class AppModel(val image: ImageRef, val name: String, val packageName: String)
