package app.resources

import org.jetbrains.compose.resources.DrawableResource

/** Drawables named by the settings screen. */
object SettingsIcons {
    /** The account row's icon, drawable icon_profile. */
    val profile: DrawableResource by lazy { DrawableResourceFactory(1).invoke() as DrawableResource }

    /** The subscription row's icon, drawable ic_premium. */
    val premium: DrawableResource by lazy { DrawableResourceFactoryM(8).invoke() as DrawableResource }

    /** Drawable icon_language. */
    val language: DrawableResource by lazy { DrawableItemSupplier(16).invoke() as DrawableResource }

    /** Drawable icon_split_apps. */
    val splitApps: DrawableResource by lazy { DrawableResourceFactory(7).invoke() as DrawableResource }

    /** Drawable icon_about_us. */
    val aboutUs: DrawableResource by lazy { DrawableEntriesFirst(14).invoke() as DrawableResource }

    /** Drawable icon_our_website (DrawableItemSupplier's default entry). */
    val ourWebsite: DrawableResource by lazy { DrawableItemSupplier(29).invoke() as DrawableResource }

    /** Drawable icon_contact_us. */
    val contactUs: DrawableResource by lazy { DrawableEntriesSecond(17).invoke() as DrawableResource }

    /** Drawable icon_rate_app. */
    val rateApp: DrawableResource by lazy { DrawableResourceFactory(3).invoke() as DrawableResource }
}
