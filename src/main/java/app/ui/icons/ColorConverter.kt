package app.ui.icons

import app.resources.SettingsIcons
import org.jetbrains.compose.resources.DrawableResource

/** Icons the header tints itself. */
object ColorConverter {
    /** Drawable ic_premium. */
    fun premiumIcon(): DrawableResource = SettingsIcons.premium
}
