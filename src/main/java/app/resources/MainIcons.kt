package app.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/** Drawables named by the main screen. */
object MainIcons {
    /** Drawable ic_settings. */
    val settings: DrawableResource by lazy { DrawableResourceFactoryP(11).invoke() as DrawableResource }

    /** Drawable ic_logo. */
    val logo: DrawableResource by lazy { DrawableItemProvider(23).invoke() as DrawableResource }

    // No accessor in the tree builds drawable loading; it is made as the generated ones are.
    /** Drawable loading, the main screen's loading picture. */
    val loading: DrawableResource by lazy {
        // An empty qualifier set makes this the one item for every locale and density. The path
        // must name the packaged file exactly: .png here, .xml below.
        DrawableResource(
            "drawable:loading",
            setOf(ResourceItem(emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/loading.png", -1L, -1L))
        )
    }

    // No accessor in the tree builds drawable selected_mark either.
    /** Drawable selected_mark, the mark beside a list's selected option (ScreenContentLambda2 kind 3). */
    val selectedMark: DrawableResource by lazy {
        DrawableResource(
            "drawable:selected_mark",
            setOf(ResourceItem(emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/selected_mark.xml", -1L, -1L))
        )
    }
}

/**
 * Each of these delegates to a lazy in MainIcons, so a drawable is built once, on its first read,
 * and then shared.
 */
val Res.drawable.ic_settings: DrawableResource
    get() = MainIcons.settings

val Res.drawable.ic_logo: DrawableResource
    get() = MainIcons.logo

val Res.drawable.loading: DrawableResource
    get() = MainIcons.loading

val Res.drawable.selected_mark: DrawableResource
    get() = MainIcons.selectedMark
