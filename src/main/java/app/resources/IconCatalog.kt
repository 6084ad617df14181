package app.resources

import org.jetbrains.compose.resources.DrawableResource

/** Drawables named by the rating row and the rate dialog. */
object IconCatalog {
    /** The rating row's icon, drawable icon_rate_app. */
    val ratingIcon: DrawableResource by lazy { DrawableResourceFactory(3).invoke() as DrawableResource }

    /** The rate dialog's header picture, drawable header_rate_app_dialog. */
    val feedbackHeader: DrawableResource by lazy { DrawableItemSupplier(21).invoke() as DrawableResource }
}
