package app.resources

import org.jetbrains.compose.resources.DrawableResource

/** Drawables named by the rating row. */
object IconCatalog {
    /** The rating row's icon, drawable icon_rate_app. */
    val ratingIcon: DrawableResource by lazy { DrawableResourceFactory(3).invoke() as DrawableResource }
}
