package app.resources

import org.jetbrains.compose.resources.DrawableResource

/** Drawables named by the paywall. */
object PaywallIcons {
    /** The paywall's background, drawable bg_paywall_header. */
    val screenBackground: DrawableResource by lazy { DrawableResourceFactoryM(22).invoke() as DrawableResource }

    /** A paywall feature line's icon, drawable ic_paywall_promo_row. */
    val sectionIcon: DrawableResource by lazy { ResourceItemProvider(4).invoke() as DrawableResource }
}
